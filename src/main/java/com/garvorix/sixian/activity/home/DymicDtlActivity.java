package com.garvorix.sixian.activity.home;

import com.garvorix.sixian.base.BaseActivity;

/** 动态详情: a plain screen showing its title; no file of the app describes its content. */
public class DymicDtlActivity extends BaseActivity {
}
