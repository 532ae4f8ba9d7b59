package com.hx.frame.bean;

import java.io.Serializable;

/**
 * select reads false until set. nickname has a getter only, so it stays null unless something
 * outside these methods fills it.
 */
public class SelectMultiFriendsBean extends BaseEntity implements Serializable {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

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
}
