/*
 * Describes one stall in a ShopListVo's list. It is Serializable, so a single stall can be handed
 * on whole.
 */
package com.garvorix.sixian.model.response;

import java.io.Serializable;

/** A stall put out: its owner (userSex "1" is a man), title and avatar. */
public class ShopHeadVo implements Serializable {
    /**
     * The stall's own id is an int, while userId, its owner, is text; the two are different keys.
     */
    private int id;
    private String userId;
    /**
     * Compared as text, and only "1" is given a meaning here.
     */
    private String userSex;
    private String shareTitle;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
