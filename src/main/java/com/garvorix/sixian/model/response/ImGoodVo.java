/*
 * Nothing here links any field to type, so every field can be set on any cell, and the reader
 * decides which ones to use.
 */
package com.garvorix.sixian.model.response;

/** A cell of the chat goods grid: type 1 goods, 2 add, 3 other (otherImg is a drawable id). */
public class ImGoodVo {
    private int type;
    private String goodImg;
    /**
     * Starts false for a new cell and changes only through setSel.
     */
    private boolean sel;
    private String goodName;
    private String goodPrice;
    /**
     * An int resource id that is 0 when unset, and 0 is never a valid Android resource id.
     */
    private int otherImg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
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

    public int getOtherImg() {
        return otherImg;
    }

    public void setOtherImg(int otherImg) {
        this.otherImg = otherImg;
    }
}
