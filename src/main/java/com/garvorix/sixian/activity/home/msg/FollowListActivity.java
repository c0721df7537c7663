package com.garvorix.sixian.activity.home.msg;

import com.garvorix.sixian.base.BaseActivity;

/** 关注: a plain screen showing its title; no file of the app describes its content. */
public class FollowListActivity extends BaseActivity {
}
