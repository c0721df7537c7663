package com.garvorix.sixian.activity.home.person;

import com.garvorix.sixian.base.BaseActivity;

/** 购买管理: a plain screen showing its title; no file of the app describes its content. */
public class BuyMangeActivity extends BaseActivity {
}
