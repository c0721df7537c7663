/*
 * Holds one money record as three strings that are shown as sent, with nothing parsed.
 */
package com.garvorix.sixian.model.response;

/** A money record: description, date and amount. */
public class SysChageVo {
    private String detailedDesc;
    /**
     * Already formatted as text, so no date type or time zone is handled here.
     */
    private String createDateStr;
    /**
     * Text, not a number; any sum or comparison must parse it first.
     */
    private String money;

    public String getDetailedDesc() {
        return detailedDesc;
    }

    public void setDetailedDesc(String detailedDesc) {
        this.detailedDesc = detailedDesc;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
