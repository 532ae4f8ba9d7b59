package com.hx.frame.bean;

import java.io.Serializable;

public class BlackBean extends BaseEntity implements Serializable {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    /**
     * Getter only; Gson writes fields directly, so no setter is needed to read this from JSON.
     */
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
