/*
 * Holds one system notice as five strings. Which of them matter depends on noticeType, which the
 * code showing the notice reads.
 */
package com.garvorix.sixian.model.response;

/** A system notice: type "1" text, type "2" an image (its content is the image's address) with a page. */
public class SysMsgVo {
    /**
     * Compared as text, and "1" and "2" are the only types given a meaning here.
     */
    private String noticeType;
    /**
     * For type "2" this holds an image's address instead of words, so it must not be shown as text
     * then.
     */
    private String noticeContent;
    /**
     * The page tied to an image notice; nothing here requires it for type "1".
     */
    private String noticeUrl;
    private String noticeTitle;
    /**
     * Already formatted text, not a date.
     */
    private String createDateStr;

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }
}
