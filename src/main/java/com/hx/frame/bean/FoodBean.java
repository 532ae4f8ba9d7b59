/*
 * Serializable product record with numeric price and stock fields, plus helpers that render a
 * price as a SpannableString. Both getStrPrice overloads prefix "¥" and shrink only that symbol to
 * an absolute pixel size from DensityUtil.sp2px(context, 11), leaving the digits at the TextView's
 * own size. The one-argument form reads sell_price; the other ignores every field and formats the
 * price it is given.
 */
package com.hx.frame.bean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.hx.frame.utils.DensityUtil;

import java.io.Serializable;

public class FoodBean implements Serializable{
    private String id;
    private String cover;
    private String Place;
    private String UnitAtr;
    private String title;
    private String type;
    /**
     * A double, so whole prices print with a trailing ".0" in getStrPrice.
     */
    private double sell_price;
    /**
     * Kept as a long, unlike the int purchase counters below.
     */
    private long selectCount;
    /**
     * An int flag rather than a boolean; its values are not checked here.
     */
    private int Isrestrictions;//是否限购
    private int limit_num; //限购数量
    private int buyNum; //已购
    private int Stock;//库存

    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public int getIsrestrictions() {
        return Isrestrictions;
    }

    public void setIsrestrictions(int isrestrictions) {
        Isrestrictions = isrestrictions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getSell_price() {
        return sell_price;
    }

    public void setSell_price(double sell_price) {
        this.sell_price = sell_price;
    }

    public SpannableString getStrPrice(Context context) {
        // String concatenation of a double: 12.5 gives "¥12.5" and 12 gives "¥12.0"; no rounding
        // or fixed decimals are applied.
        SpannableString spannableString = new SpannableString("¥" + getSell_price());
        // AbsoluteSizeSpan's int constructor takes pixels, hence the sp-to-px conversion before
        // building it.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context,11));
        // The span covers index 0 up to "¥".length(), which is 1, so only the symbol is resized.
        // INCLUSIVE_INCLUSIVE makes text inserted at either edge take the same size.
        spannableString.setSpan(absoluteSizeSpan,0,"¥".length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Same formatting as the overload above, but for any price, so callers can style a value that
     * is not this item's sell_price.
     */
    public SpannableString getStrPrice(Context context,double price) {
        SpannableString spannableString = new SpannableString("¥" + price);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context,11));
        spannableString.setSpan(absoluteSizeSpan,0,"¥".length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
