package com.hx.frame.bean;

import java.io.Serializable;

public class ImageItemBean extends BaseEntity implements Serializable {
    private String imageShowPickerUrl;

    public String getImageShowPickerUrl() {
        return imageShowPickerUrl;
    }

    public void setImageShowPickerUrl(String imageShowPickerUrl) {
        this.imageShowPickerUrl = imageShowPickerUrl;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
