package com.garvorix.sixian.activity.home.shop;

import com.garvorix.sixian.base.BaseActivity;

/** 我的收藏: a plain screen showing its title; no file of the app describes its content. */
public class MyCollectActivity extends BaseActivity {
}
