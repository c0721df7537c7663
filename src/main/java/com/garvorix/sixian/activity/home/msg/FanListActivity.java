package com.garvorix.sixian.activity.home.msg;

import com.garvorix.sixian.base.BaseActivity;

/** 粉丝: a plain screen showing its title; no file of the app describes its content. */
public class FanListActivity extends BaseActivity {
}
