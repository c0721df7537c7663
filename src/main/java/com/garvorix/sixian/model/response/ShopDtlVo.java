package com.garvorix.sixian.model.response;

/** The signed-in user's stall: isOnline "1" when it is out; maxCount stalls may be out at once. */
public class ShopDtlVo {
    private String isOnline;
    private String id;
    private String maxCount;

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }
}
