package com.hx.frame.bean;

import java.io.Serializable;

public class HealthyGroupItemBean extends BaseEntity implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * url is stored as given; nothing here checks that it is well formed or non-null.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
