/*
 * Loads the page named by the "url" extra into a full-screen WebView titled by the "title" extra;
 * initArgs must fill both fields before initView reads them.
 */
package com.garvorix.sixian.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvorix.sixian.base.BaseActivity;

/** Shows the page at the extra "url" under the title in the extra "title". */
public class WebViewActivity extends BaseActivity {
    private String title;
    private String url;

    @Override
    protected void initArgs(Intent intent) {
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(title);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links the page follows load inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }
}
