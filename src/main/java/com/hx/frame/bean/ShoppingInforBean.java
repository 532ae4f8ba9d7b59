package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Shop info. ispass and status are int codes that read 0 until set, so 0 also stands for "never
 * set".
 */
public class ShoppingInforBean extends BaseEntity implements Serializable {
    private int ispass;

    public int getIspass() {
        return ispass;
    }

    public void setIspass(int ispass) {
        this.ispass = ispass;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * send_cost is text; parse it before adding it to prices.
     */
    private String send_cost;

    public String getSend_cost() {
        return send_cost;
    }

    public void setSend_cost(String send_cost) {
        this.send_cost = send_cost;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String shopname;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String document;

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    private String like;

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    private String fins;

    public String getFins() {
        return fins;
    }

    public void setFins(String fins) {
        this.fins = fins;
    }

    private String logo_img;

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    /**
     * v_items and v_count are text and stay null until set.
     */
    private String v_items;

    public String getV_items() {
        return v_items;
    }

    public void setV_items(String v_items) {
        this.v_items = v_items;
    }

    private String v_count;

    public String getV_count() {
        return v_count;
    }

    public void setV_count(String v_count) {
        this.v_count = v_count;
    }

    /**
     * Stored as given, with no format check here. CheckUtils.isLegalMobile does that check.
     */
    private String shopmobile;

    public String getShopmobile() {
        return shopmobile;
    }

    public void setShopmobile(String shopmobile) {
        this.shopmobile = shopmobile;
    }
}
