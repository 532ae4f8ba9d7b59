package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Name and url pair. Both stay null until set, and the getters return null then.
 */
public class PlatformProtocolItem extends BaseEntity implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
