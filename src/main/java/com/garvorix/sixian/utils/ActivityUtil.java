package com.garvorix.sixian.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.garvorix.sixian.activity.common.LoginActivity;
import com.linling.mylibrary.utils.SPUtils;
import com.linling.mylibrary.utils.StringUtils;

/** Knows the activity in front, and sends the user who has not signed in to LoginActivity. */
public class ActivityUtil implements Application.ActivityLifecycleCallbacks {
    private static final ActivityUtil instance = new ActivityUtil();
    private static Activity currActivity;

    public static ActivityUtil getInstance() {
        return instance;
    }

    /** The activity last resumed. */
    public static Activity getCurrActivity() {
        return currActivity;
    }

    /** Opens LoginActivity and returns true when no user has signed in (no stored operId). */
    public boolean goLoginActivity(Activity activity) {
        if (StringUtils.isBlank((String) SPUtils.get(activity, "operId", ""))) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currActivity == activity) {
            currActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
