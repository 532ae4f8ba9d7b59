/*
 * Serializable product detail record in which every price, limit and stock value is a String,
 * unlike FoodBean's double and int fields. Callers must parse origin_price, sell_price, limit_num
 * and SafetStock themselves before doing any arithmetic, and should expect null or non-numeric
 * text, because nothing here validates them. Image ids arrive as a String array kept alongside a
 * separate cover string.
 */
package com.hx.frame.bean;

import java.io.Serializable;

public class GoodsDetailsBean implements Serializable{
    private String Place;
    private String UnitAtr;
    private String SafetStock;
    private String origin_price;
    private String sell_price;
    /**
     * A String here, whereas FoodBean holds limit_num as an int.
     */
    private String limit_num;
    private String desc;     //商品描述
    private String cover;
    private String title;
    private String[] img_ids;

    public String[] getImg_ids() {
        return img_ids;
    }

    /**
     * Stores the caller's array reference as is, so later changes to that array show through
     * getImg_ids.
     */
    public void setImg_ids(String[] img_ids) {
        this.img_ids = img_ids;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getUnitAtr() {
        return UnitAtr;
    }

    public void setUnitAtr(String unitAtr) {
        UnitAtr = unitAtr;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(String limit_num) {
        this.limit_num = limit_num;
    }

    public String getSafetStock() {
        return SafetStock;
    }

    public void setSafetStock(String safetStock) {
        SafetStock = safetStock;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
