package com.garvorix.sixian.activity.home.person;

import com.garvorix.sixian.base.BaseActivity;

/** 群聊: a plain screen showing its title; no file of the app describes its content. */
public class ChatGroupActivity extends BaseActivity {
}
