package com.linling.mylibrary.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class MeasureUtil {
    /** The screen's width (x) and height (y) in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
