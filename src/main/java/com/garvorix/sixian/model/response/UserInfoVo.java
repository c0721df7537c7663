/*
 * Carries one user's profile: identity, place, role, avatar and counters. The counts of fans,
 * likes, follows, actions and goods are ints taken from the reply rather than counted here.
 * taskCount alone is text, so code that adds or compares counts must parse it first. Unlike
 * several classes here, this one is not Serializable, so it can't be passed on whole as a
 * Serializable extra.
 */
package com.garvorix.sixian.model.response;

/** A user's profile, as user/operInfo answers it and as "linling_userInfoData" holds it. */
public class UserInfoVo {
    private String userId;
    private String userName;
    /**
     * Text, like ShopHeadVo's userSex; only ShopHeadVo gives "1" a meaning.
     */
    private String userSex;
    private int age;
    /**
     * An int area id kept beside city, which is text, and nothing here keeps the two in step.
     */
    private int realAreaId;
    private String city;
    private String userRoles;
    private String icoImg;
    private int countFans;
    /**
     * Like the other int counts, this starts at 0, so a count that is never set reads as 0 rather
     * than unknown.
     */
    private int countZan;
    private int countFollow;
    private int actionCount;
    private int goodCount;
    /**
     * The one count held as a String, so it can be null and must be parsed before arithmetic.
     */
    private String taskCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(String userRoles) {
        this.userRoles = userRoles;
    }

    public String getIcoImg() {
        return icoImg;
    }

    public void setIcoImg(String icoImg) {
        this.icoImg = icoImg;
    }

    public int getCountFans() {
        return countFans;
    }

    public void setCountFans(int countFans) {
        this.countFans = countFans;
    }

    public int getCountZan() {
        return countZan;
    }

    public void setCountZan(int countZan) {
        this.countZan = countZan;
    }

    public int getCountFollow() {
        return countFollow;
    }

    public void setCountFollow(int countFollow) {
        this.countFollow = countFollow;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }
}
