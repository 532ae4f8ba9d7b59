package com.hx.frame.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean extends BaseEntity implements Serializable {
    /**
     * Returns the stored list itself, not a copy, and null until set.
     */
    private List<FoodBean> goods;

    public List<FoodBean> getGoods() {
        return goods;
    }

    public void setGoods(List<FoodBean> goods) {
        this.goods = goods;
    }

    private String shopname;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    private String order_number;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type and pay_way are int codes that read 0 until set; their values are not defined in this
     * class.
     */
    private int pay_way;

    public int getPay_way() {
        return pay_way;
    }

    public void setPay_way(int pay_way) {
        this.pay_way = pay_way;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * distribution is a double, so adding it to item prices can leave fractions such as
     * 0.30000000000000004; round to cents before display.
     */
    private double distribution;

    public double getDistribution() {
        return distribution;
    }

    public void setDistribution(double distribution) {
        this.distribution = distribution;
    }

    private String companyname;

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    private String detailedaddress;

    public String getDetailedaddress() {
        return detailedaddress;
    }

    public void setDetailedaddress(String detailedaddress) {
        this.detailedaddress = detailedaddress;
    }

    private String buyuser;

    public String getBuyuser() {
        return buyuser;
    }

    public void setBuyuser(String buyuser) {
        this.buyuser = buyuser;
    }

    private String buyphone;

    public String getBuyphone() {
        return buyphone;
    }

    public void setBuyphone(String buyphone) {
        this.buyphone = buyphone;
    }

    /**
     * add_time and pay_time are unparsed Strings set independently; either may be null while the
     * other is set.
     */
    private String add_time;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    private String pay_time;

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
