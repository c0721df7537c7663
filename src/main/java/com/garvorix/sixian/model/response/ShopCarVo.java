/*
 * Holds one cart row as received, plus one client-side tick flag; all fields are plain and
 * unchecked, and nothing here ties sel to isStataus.
 */
package com.garvorix.sixian.model.response;

/** A cart row: the seller (name, avatar icoImg) and the goods (icoImage); isStataus "2" = expired. */
public class ShopCarVo {
    /**
     * Kept and compared as text, so the expired case is the String "2", not the number.
     */
    private String isStataus;
    /**
     * Starts false and changes only through setSel; the class itself never ticks or unticks a row.
     */
    private boolean sel;
    private String userName;
    /**
     * An int count, while goodPrice beside it is text, so any line total must parse the price
     * first.
     */
    private int goodNum;
    private String goodName;
    /**
     * icoImg is the seller's avatar and icoImage, below, the goods picture; the two names differ
     * by only a few letters, so take care not to swap them.
     */
    private String icoImg;
    private String goodPrice;
    private String icoImage;

    public String getIsStataus() {
        return isStataus;
    }

    public void setIsStataus(String isStataus) {
        this.isStataus = isStataus;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getIcoImg() {
        return icoImg;
    }

    public void setIcoImg(String icoImg) {
        this.icoImg = icoImg;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getIcoImage() {
        return icoImage;
    }

    public void setIcoImage(String icoImage) {
        this.icoImage = icoImage;
    }
}
