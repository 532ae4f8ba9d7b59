package com.hx.frame.bean;

import java.io.Serializable;

/**
 * All three fields start as null and change only through the setters, so callers reading them must
 * allow for null.
 */
public class ChartUserInfo extends BaseEntity implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userPortrait;

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }
}
