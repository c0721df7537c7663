/*
 * Carries one purchased good as parsed fields. Because it is Serializable and its fields are ints
 * and Strings, one good can be passed on whole as a single object.
 */
package com.garvorix.sixian.model.response;

import java.io.Serializable;

/** Purchase goods; goodStatus 5 is expired. */
public class MyGoodsVo implements Serializable {
    private int id;
    /**
     * Only 5 has a meaning given here, and other values pass through unchecked.
     */
    private int goodStatus;
    private String goodName;
    /**
     * The price is text, so it shows exactly as sent and must be parsed before any arithmetic.
     */
    private String goodPrice;
    private String goodImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodStatus() {
        return goodStatus;
    }

    public void setGoodStatus(int goodStatus) {
        this.goodStatus = goodStatus;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }
}
