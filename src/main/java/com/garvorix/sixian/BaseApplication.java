/*
 * Process-wide setup: onCreate keeps the application in a static field for getContext, builds one
 * LocationService for all screens, and registers ActivityUtil's singleton for every activity's
 * lifecycle.
 */
package com.garvorix.sixian;

import android.app.Application;

import com.garvorix.sixian.service.LocationService;
import com.garvorix.sixian.utils.ActivityUtil;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    /** The location service shared by the screens that need a fix. */
    public LocationService locationService;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        locationService = new LocationService(this);
        registerActivityLifecycleCallbacks(ActivityUtil.getInstance());
    }
}
