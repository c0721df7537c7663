package com.garvorix.sixian.activity.home.shop;

import com.garvorix.sixian.base.BaseActivity;

/** 商品详情: a plain screen showing its title; no file of the app describes its content. */
public class ShouGoodsDtlActivity extends BaseActivity {
}
