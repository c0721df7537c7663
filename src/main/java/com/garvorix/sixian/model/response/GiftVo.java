/*
 * Holds a gift's name, image reference and listed coin price. listCoin is an int, so prices are
 * whole coins and an absent price reads as 0.
 */
package com.garvorix.sixian.model.response;

/** A gift and its price in coins. */
public class GiftVo {
    private String giftName;
    private int listCoin;
    private String giftImg;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getListCoin() {
        return listCoin;
    }

    public void setListCoin(int listCoin) {
        this.listCoin = listCoin;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }
}
