package com.garvorix.sixian.activity.returncash;

import com.garvorix.sixian.base.BaseActivity;

/** 返现: a plain screen showing its title; no file of the app describes its content. */
public class ReturnCashListActivity extends BaseActivity {
}
