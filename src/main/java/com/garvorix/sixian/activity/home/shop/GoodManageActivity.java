package com.garvorix.sixian.activity.home.shop;

import com.garvorix.sixian.base.BaseActivity;

/** 商品管理: a plain screen showing its title; no file of the app describes its content. */
public class GoodManageActivity extends BaseActivity {
}
