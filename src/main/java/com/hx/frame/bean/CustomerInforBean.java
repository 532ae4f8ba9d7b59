package com.hx.frame.bean;

import java.io.Serializable;

/**
 * username and nickname are kept separately; either may be null, and nothing here falls back from
 * one to the other.
 */
public class CustomerInforBean extends BaseEntity implements Serializable {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
