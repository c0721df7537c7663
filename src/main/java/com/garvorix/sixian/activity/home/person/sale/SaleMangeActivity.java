package com.garvorix.sixian.activity.home.person.sale;

import com.garvorix.sixian.base.BaseActivity;

/** 销售管理: a plain screen showing its title; no file of the app describes its content. */
public class SaleMangeActivity extends BaseActivity {
}
