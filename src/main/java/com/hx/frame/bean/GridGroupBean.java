package com.hx.frame.bean;

import java.io.Serializable;

/**
 * 群成员
 */
public class GridGroupBean extends BaseEntity implements Serializable {
    /**
     * Nothing in this class assigns these fields, so they stay null unless filled directly, for
     * example by deserialization.
     */
    private String username;
    private String nickname;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
