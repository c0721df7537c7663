package com.garvorix.sixian.activity.home.msg;

import com.garvorix.sixian.base.BaseActivity;

/** 评论: a plain screen showing its title; no file of the app describes its content. */
public class CommListActivity extends BaseActivity {
}
