package com.garvorix.sixian.activity.home.person;

import com.garvorix.sixian.base.BaseActivity;

/** 通知设置: a plain screen showing its title; no file of the app describes its content. */
public class NotifySetActivity extends BaseActivity {
}
