package com.garvorix.sixian.utils;

import com.garvorix.sixian.R;

public class UserUtil {
    /** The badge of a user's role: "1" to "5" are 金 木 水 火 土; blank or any other value is 金. */
    public static int getUserRoles(String role) {
        switch (role == null ? "" : role) {
            case "2":
                return R.mipmap.mu;
            case "3":
                return R.mipmap.shui;
            case "4":
                return R.mipmap.huo;
            case "5":
                return R.mipmap.tu;
            default:
                return R.mipmap.jin;
        }
    }
}
