package com.hx.frame.bean;

import java.io.Serializable;

/**
 * house_park, type and shelves are ints that read 0 until set. The other fields are text and stay
 * null until set.
 */
public class PublicationManageBean extends BaseEntity implements Serializable {
    private int house_park;

    public int getHouse_park() {
        return house_park;
    }

    public void setHouse_park(int house_park) {
        this.house_park = house_park;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String community;

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    /**
     * rent and area are text, so arithmetic on them needs parsing first.
     */
    private String rent;

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    private String hall;

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    private String park_number;

    public String getPark_number() {
        return park_number;
    }

    public void setPark_number(String park_number) {
        this.park_number = park_number;
    }

    /**
     * A single String here, unlike the String[] img_ids of SuggestionItemBean and
     * TenderingServerDetailsBean. Values can't move between them without splitting or joining.
     */
    private String img_ids;

    public String getImg_ids() {
        return img_ids;
    }

    public void setImg_ids(String img_ids) {
        this.img_ids = img_ids;
    }

    private int shelves;

    public int getShelves() {
        return shelves;
    }

    public void setShelves(int shelves) {
        this.shelves = shelves;
    }
}
