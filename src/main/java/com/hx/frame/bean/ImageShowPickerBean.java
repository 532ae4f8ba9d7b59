/*
 * Abstract image entry whose getters just forward to subclass-supplied set methods. Despite their
 * names, those methods return the URL and the delete resource id, and are called again on each
 * get.
 */
package com.hx.frame.bean;

public abstract class ImageShowPickerBean {
    public abstract String setImageShowPickerUrl();
    public abstract int setImageShowPickerDelRes();

    public String getImageShowPickerUrl(){
        return setImageShowPickerUrl();
    }
    public int getImageShowPickerDelRes(){
        return setImageShowPickerDelRes();
    }
}
