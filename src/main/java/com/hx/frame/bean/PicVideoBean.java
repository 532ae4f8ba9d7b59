package com.hx.frame.bean;

import java.io.Serializable;

/**
 * 图片或视频
 */
public class PicVideoBean extends BaseEntity implements Serializable {
    /** 1 图片，2 视频 */
    private int type;
    private String path;

    /**
     * No setters: type and path are fixed once constructed.
     */
    public PicVideoBean(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
