package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Every value is a string, rent, area, years and counts included, so parse numbers before
 * arithmetic or sorting.
 */
public class CarRentalSaleDetailsBean extends BaseEntity implements Serializable {
    private String layer_number;

    public String getLayer_number() {
        return layer_number;
    }

    public void setLayer_number(String layer_number) {
        this.layer_number = layer_number;
    }

    private String years;

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    private String times;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String require;

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    private String time_slot;

    public String getTime_slot() {
        return time_slot;
    }

    public void setTime_slot(String time_slot) {
        this.time_slot = time_slot;
    }

    private String describe;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String rent;

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    /**
     * park_number and layer_number are strings, so leading zeros or units survive as received.
     */
    private String park_number;

    public String getPark_number() {
        return park_number;
    }

    public void setPark_number(String park_number) {
        this.park_number = park_number;
    }

    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * When read with Gson, this stays null, not empty, if the key is missing, so check it before
     * iterating.
     */
    private String[] img_ids;

    public String[] getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(String[] img_ids) {
        this.img_ids = img_ids;
    }
}
