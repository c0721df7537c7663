package com.garvorix.sixian.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;

/**
 * Runs initArgs, initView and initData, in that order, when the activity is created. A screen
 * that overrides none of them shows only its title.
 */
public abstract class BaseActivity extends FragmentActivity {
    private static final int FAST_CLICK_MS = 500;
    private static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArgs(getIntent());
        initView(savedInstanceState);
        initData();
    }

    protected void initArgs(Intent intent) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /**
     * 沉浸式状态栏: the content is drawn under a transparent status bar.
     *
     * @param fitSystem keep the content below the status bar
     * @param darkFont  dark status bar icons, for light backgrounds
     */
    protected void setImmerSty(boolean fitSystem, boolean darkFont) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().getDecorView().findViewById(android.R.id.content).setFitsSystemWindows(fitSystem);
    }

    /** True when this click follows the previous one too closely and should be dropped. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }
}
