/*
 * One private field and a getter/setter pair per property for a ranked user. age, realAreaId and
 * distance are ints that read 0 when absent, and the other fields are strings that read null.
 */
package com.garvorix.sixian.model.response;

/** One user of the local rank list. */
public class LocRankVo {
    private String userName;
    private String userRoles;
    private String icoImg;
    private String userSex;
    private int age;
    private int realAreaId;
    private String city;
    /**
     * An int, so fractions cannot be held. Unlike the nullable distance in the cash-back bean,
     * there is no null case here, so a distance of 0 cannot be told apart from a missing one.
     */
    private int distance;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
