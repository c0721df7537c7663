/*
 * Fifteen fields in five groups of three, each group an int count, a text field and a date string,
 * with a getter and setter each and no logic. Counts read 0 and strings null when absent, and the
 * dates stay unparsed strings.
 */
package com.garvorix.sixian.model.response;

/** The unread counts, latest contents and times of likes, comments, fans, system and payment notices. */
public class MsgSysVo {
    /**
     * The like group pairs zanCount with actionContent and actionDate, whose names do not share
     * its prefix.
     */
    private int zanCount;
    private String actionContent;
    private String actionDate;
    /**
     * pingCount pairs with commentcontent and commentDate.
     */
    private int pingCount;
    private String commentcontent;
    private String commentDate;
    private int fansCount;
    /**
     * In the fans group the text field holds a name rather than a content string.
     */
    private String fansName;
    private String fansDate;
    /**
     * sysNoticeCount, sysNoticeTitle and sysNoticeDate form one group, and rechargeCount,
     * rechargeTitle and rechargeDate form the last.
     */
    private int sysNoticeCount;
    private String sysNoticeTitle;
    private String sysNoticeDate;
    private int rechargeCount;
    private String rechargeTitle;
    private String rechargeDate;

    /**
     * Getters return the raw field, so a count of 0 and an unset count look the same.
     */
    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public int getPingCount() {
        return pingCount;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public String getCommentcontent() {
        return commentcontent;
    }

    public void setCommentcontent(String commentcontent) {
        this.commentcontent = commentcontent;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public String getFansDate() {
        return fansDate;
    }

    public void setFansDate(String fansDate) {
        this.fansDate = fansDate;
    }

    public int getSysNoticeCount() {
        return sysNoticeCount;
    }

    public void setSysNoticeCount(int sysNoticeCount) {
        this.sysNoticeCount = sysNoticeCount;
    }

    public String getSysNoticeTitle() {
        return sysNoticeTitle;
    }

    public void setSysNoticeTitle(String sysNoticeTitle) {
        this.sysNoticeTitle = sysNoticeTitle;
    }

    public String getSysNoticeDate() {
        return sysNoticeDate;
    }

    public void setSysNoticeDate(String sysNoticeDate) {
        this.sysNoticeDate = sysNoticeDate;
    }

    public int getRechargeCount() {
        return rechargeCount;
    }

    public void setRechargeCount(int rechargeCount) {
        this.rechargeCount = rechargeCount;
    }

    public String getRechargeTitle() {
        return rechargeTitle;
    }

    public void setRechargeTitle(String rechargeTitle) {
        this.rechargeTitle = rechargeTitle;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }
}
