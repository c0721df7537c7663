/*
 * Stand-in for the image picker library's ImagePicker (not served by the registry): the shared
 * picker settings, of which the app sets only how many images one pick may take.
 */
package com.lzy.imagepicker;

public class ImagePicker {
    private static final ImagePicker instance = new ImagePicker();
    private int selectLimit = 9;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return instance;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }
}
