package com.garvorix.sixian.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {
    /** Dims the activity's window behind a popup: 1 is no dimming, 0.5 half. */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
