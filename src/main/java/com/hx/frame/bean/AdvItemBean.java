package com.hx.frame.bean;

import java.io.Serializable;

/**
 * path and url are separate strings; when read with Gson, either stays null if its key is absent.
 */
public class AdvItemBean extends BaseEntity implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
