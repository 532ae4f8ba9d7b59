package com.hx.frame.bean;

import java.io.Serializable;

public class FollowBean extends BaseEntity implements Serializable {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private String follow_msg;

    public String getFollow_msg() {
        return follow_msg;
    }

    public void setFollow_msg(String follow_msg) {
        this.follow_msg = follow_msg;
    }

    /**
     * follow_id and id are two distinct fields; nothing in this class ties one to the other, so
     * the right one must be chosen at each use.
     */
    private String follow_id;

    public String getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
