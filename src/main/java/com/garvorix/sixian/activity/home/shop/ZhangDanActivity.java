package com.garvorix.sixian.activity.home.shop;

import com.garvorix.sixian.base.BaseActivity;

/** 账单: a plain screen showing its title; no file of the app describes its content. */
public class ZhangDanActivity extends BaseActivity {
}
