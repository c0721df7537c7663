package com.garvorix.sixian.activity.home.msg;

import com.garvorix.sixian.base.BaseActivity;

/** 活动: a plain screen showing its title; no file of the app describes its content. */
public class ActiveListActivity extends BaseActivity {
}
