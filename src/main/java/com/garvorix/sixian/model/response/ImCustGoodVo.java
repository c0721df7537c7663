/*
 * Three string fields with getters and setters. The price is text, not a number, so any arithmetic
 * must parse it first, and an absent field reads as null.
 */
package com.garvorix.sixian.model.response;

/** Goods sent in a chat. */
public class ImCustGoodVo {
    private String goodName;
    private String goodPrice;
    private String goodImg;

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
