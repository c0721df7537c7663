package com.garvorix.sixian.model.response;

/** The body of user/operInfo: the user asked for. */
public class UserVo {
    private UserInfoVo user;

    public UserInfoVo getUser() {
        return user;
    }

    public void setUser(UserInfoVo user) {
        this.user = user;
    }
}
