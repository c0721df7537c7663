package com.garvorix.sixian.activity.home.shop;

import com.garvorix.sixian.activity.common.WebViewActivity;

/** 新手引导: the guide page at the extra "url", under the extra "title". */
public class GuidWebActivity extends WebViewActivity {
}
