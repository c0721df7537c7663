/*
 * One private field with a getter and setter per property, and no logic. Fields for banners,
 * videos and images sit beside the author and count fields, and nothing here ties them to
 * contentType, so a post that does not carry one simply leaves it null or 0.
 */
package com.garvorix.sixian.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the feed (动态). contentType: "1" video, "2" images, "3" text, "4" banner; isZan 1 when the
 * signed-in user liked it; isShow "0" shown, "1" under review, "2" refused; replay is the player's own state.
 */
public class DymicVo implements Serializable {
    private int id;
    /**
     * A string code, so it must be compared with equals; "1" and the int 1 never match. Writing
     * "1".equals(getContentType()) also avoids a failure when the value is null.
     */
    private String contentType;
    private String userName;
    private String icoImg;
    private String userRoles;
    private String userSex;
    /**
     * An int, so a missing age reads as 0 rather than null.
     */
    private int age;
    /**
     * An int here, while GoodRecoVo keeps a field of the same name as a String.
     */
    private int realAreaId;
    private String city;
    private String userFrom;
    private String actionContent;
    private String createDateStr;
    private String townName;
    /**
     * The counts are plain ints that start at 0. Nothing here keeps zanCount in step with isZan
     * when either is set.
     */
    private int winCount;
    private int zhuanCount;
    private int commCount;
    private int zanCount;
    /**
     * An int flag compared with ==, unlike the string codes contentType and isShow.
     */
    private int isZan;
    /**
     * A string code like contentType, and null when absent. Call equals on the literal, for
     * example "0".equals(getIsShow()).
     */
    private String isShow;
    private String banUrl;
    private String banTtitle;
    private String bannerDesc;
    private String coverUrl;
    private String videoUrl;
    /**
     * Both are 0 when unset, so any width / height ratio needs a guard against division by zero.
     * Int division also truncates: 1920 / 1080 gives 1.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Not transient, so Java serialization carries it along with the data fields whenever a post
     * is passed on.
     */
    private boolean replay;
    /**
     * Null when absent. Because the class is Serializable, the List instance held here must itself
     * be serialisable for a post to be serialised.
     */
    private List<String> imgList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIcoImg() {
        return icoImg;
    }

    public void setIcoImg(String icoImg) {
        this.icoImg = icoImg;
    }

    public String getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(String userRoles) {
        this.userRoles = userRoles;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getRealAreaId() {
        return realAreaId;
    }

    public void setRealAreaId(int realAreaId) {
        this.realAreaId = realAreaId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(String userFrom) {
        this.userFrom = userFrom;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public int getZhuanCount() {
        return zhuanCount;
    }

    public void setZhuanCount(int zhuanCount) {
        this.zhuanCount = zhuanCount;
    }

    public int getCommCount() {
        return commCount;
    }

    public void setCommCount(int commCount) {
        this.commCount = commCount;
    }

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getIsZan() {
        return isZan;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getBanUrl() {
        return banUrl;
    }

    public void setBanUrl(String banUrl) {
        this.banUrl = banUrl;
    }

    public String getBanTtitle() {
        return banTtitle;
    }

    public void setBanTtitle(String banTtitle) {
        this.banTtitle = banTtitle;
    }

    public String getBannerDesc() {
        return bannerDesc;
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public boolean isReplay() {
        return replay;
    }

    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    /**
     * Returns the held list itself, not a copy, so a caller that changes it changes this post.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
