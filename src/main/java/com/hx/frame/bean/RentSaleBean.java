/*
 * List entry extending BaseEntity, so it carries ITEM_TYPE alongside its own fields. Every field
 * is a String, including rent, area and park_number, so numeric use needs parsing by the caller.
 * img_ids is a single String here, unlike the String arrays in GoodsDetailsBean and
 * MedicalRecordsDetailsBean, so any splitting into separate ids happens outside this class. Fields
 * stay null until set.
 */
package com.hx.frame.bean;

public class RentSaleBean extends BaseEntity {
    private String id;
    private String property_id;
    private String rent;
    /**
     * One String rather than an array; any separator inside it is not handled here.
     */
    private String img_ids;
    private String hall;
    private String community;
    private String require;

    private String area;
    /**
     * A String, so a value such as "2" must be parsed before counting.
     */
    private String park_number;


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPark_number() {
        return park_number;
    }

    public void setPark_number(String park_number) {
        this.park_number = park_number;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProperty_id() {
        return property_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(String img_ids) {
        this.img_ids = img_ids;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }
}
