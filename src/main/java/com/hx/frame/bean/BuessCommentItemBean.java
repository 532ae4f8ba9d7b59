package com.hx.frame.bean;

import java.io.Serializable;

public class BuessCommentItemBean extends BaseEntity implements Serializable {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * add_time is kept as a raw string and is not parsed here.
     */
    private String add_time;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * When read with Gson, this stays null, not empty, if the key is missing, so check it before
     * iterating.
     */
    private String[] sellershow;

    public String[] getSellershow() {
        return sellershow;
    }

    public void setSellershow(String[] sellershow) {
        this.sellershow = sellershow;
    }
}
