/*
 * Holds the name, phone and picture of one shop as text, filled from a reply with no checks.
 */
package com.garvorix.sixian.model.response;

/** A shop of a business circle. */
public class ShopTradDtlVo {
    private String shopName;
    /**
     * Kept as a String so leading zeros or separators in the number survive.
     */
    private String telephone;
    private String shopImg;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }
}
