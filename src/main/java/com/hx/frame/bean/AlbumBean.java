package com.hx.frame.bean;

import java.io.Serializable;

public class AlbumBean extends BaseEntity implements Serializable {
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * When read with Gson, this stays null, not empty, if the key is missing, so check it before
     * iterating.
     */
    private String[] path;

    public String[] getPath() {
        return path;
    }

    public void setPath(String[] path) {
        this.path = path;
    }
}
