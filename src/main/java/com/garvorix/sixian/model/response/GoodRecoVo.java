/*
 * Holds the buyer name, message text and area code, all as strings. The area code is compared as
 * text, and "1".equals(getRealAreaId()) avoids a failure when the code is absent.
 */
package com.garvorix.sixian.model.response;

/** A purchase message; realAreaId "1" local, "2" non-local. */
public class GoodRecoVo {
    private String userName;
    private String msgContent;
    private String realAreaId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getRealAreaId() {
        return realAreaId;
    }

    public void setRealAreaId(String realAreaId) {
        this.realAreaId = realAreaId;
    }
}
