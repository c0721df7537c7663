package com.garvorix.sixian.activity.home.person;

import com.garvorix.sixian.base.BaseActivity;

/** 设置: a plain screen showing its title; no file of the app describes its content. */
public class SettingActivity extends BaseActivity {
}
