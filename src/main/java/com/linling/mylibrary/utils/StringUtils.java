package com.linling.mylibrary.utils;

public class StringUtils {
    /** True for null, empty or white space only. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
