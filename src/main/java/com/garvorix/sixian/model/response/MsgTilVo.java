/*
 * Holds one row's values as plain fields with getters and setters and no checks, so a row read
 * before its setters run shows count 0 and null text.
 */
package com.garvorix.sixian.model.response;

/** A row of the 通知 page: icon, title, unread count, time and latest content. */
public class MsgTilVo {
    /**
     * Unlike the String image addresses in the other response classes here, the icon is an int.
     */
    private int img;
    private String til;
    private int count;
    private String time;
    private String content;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTil() {
        return til;
    }

    public void setTil(String til) {
        this.til = til;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
