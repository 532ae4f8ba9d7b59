/*
 * Holds an array of image id strings, null until set, with the reference stored as is.
 */
package com.hx.frame.bean;

public class MedicalRecordsDetailsBean {
    private String[]img_ids;

    public String[] getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(String[] img_ids) {
        this.img_ids = img_ids;
    }
}
