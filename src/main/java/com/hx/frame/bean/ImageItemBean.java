package com.hx.frame.bean;

import java.io.Serializable;

/**
 * 选中的图片（或视频）
 */
public class ImageItemBean extends ImageShowPickerBean implements Serializable {
    private String url;
    /** 2 视频 */
    private int type;

    /** 末尾的“添加”格 */
    public ImageItemBean() {
    }

    /**
     * Only this constructor sets url; after the no-argument one, setImageShowPickerUrl returns
     * null.
     */
    public ImageItemBean(String url) {
        this.url = url;
    }

    @Override
    public String setImageShowPickerUrl() {
        return url;
    }

    @Override
    public int setImageShowPickerDelRes() {
        return 0;
    }

    /**
     * type is never assigned in this class, so it reads 0 unless filled directly.
     */
    public int getType() {
        return type;
    }
}
