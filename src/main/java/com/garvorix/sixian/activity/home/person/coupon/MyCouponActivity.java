package com.garvorix.sixian.activity.home.person.coupon;

import com.garvorix.sixian.base.BaseActivity;

/** 卡券: a plain screen showing its title; no file of the app describes its content. */
public class MyCouponActivity extends BaseActivity {
}
