package com.garvorix.sixian.activity.home.person;

import com.garvorix.sixian.base.BaseActivity;

/** 购物车: a plain screen showing its title until the 商圈 tab gives it its cart list. */
public class ShopCarActivity extends BaseActivity {
}
