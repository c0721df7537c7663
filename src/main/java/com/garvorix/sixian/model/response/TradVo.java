/*
 * Holds one business circle from a TradListVo page as an int id and three strings. It is
 * Serializable, so a single circle can be passed on whole.
 */
package com.garvorix.sixian.model.response;

import java.io.Serializable;

/** A business circle. */
public class TradVo implements Serializable {
    /**
     * An int, while ShopDtlVo's id is a String, so ids from the two classes are not the same type.
     */
    private int id;
    private String businessName;
    private String businessAddress;
    private String businessImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }
}
