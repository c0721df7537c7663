/*
 * Shows a short toast with the message, and does nothing when the context is null.
 */
package com.linling.mylibrary.utils.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void ToastMessage(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
