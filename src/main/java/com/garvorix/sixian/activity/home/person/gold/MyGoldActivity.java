package com.garvorix.sixian.activity.home.person.gold;

import com.garvorix.sixian.base.BaseActivity;

/** 金币: a plain screen showing its title; no file of the app describes its content. */
public class MyGoldActivity extends BaseActivity {
}
