package com.hx.frame.bean;

import java.io.Serializable;

/**
 * 房屋出租、出售详情，字段同发布时所填
 */
public class HouseRentalSaleDetailsBean extends BaseEntity implements Serializable {
    /** 小区 */
    private String community;
    /** 户型 */
    private String hall;
    /** 价格 */
    private String rent;
    /** 付款要求 */
    private String require;
    /** 装修 */
    private String decoration;
    /** 面积 */
    private String area;
    /** 朝向 */
    private String toward;
    /** 房屋类型 */
    private String house_type;
    /** 楼层 */
    private String l_floor;
    /** 产权年限 */
    private String years;
    /** 建筑时间 */
    private String times;
    /** 联系电话 */
    private String mobile;
    /** 接听时段 */
    private String time_slot;
    /** 补充信息 */
    private String describe;
    /**
     * img_ids is an array here, while OwnerElectionBean keeps a field of the same name as one
     * String.
     */
    private String[] img_ids;

    /**
     * Only getters exist, so every field stays null unless filled directly, for example by
     * deserialization.
     */
    public String getCommunity() {
        return community;
    }

    public String getHall() {
        return hall;
    }

    public String getRent() {
        return rent;
    }

    public String getRequire() {
        return require;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getArea() {
        return area;
    }

    public String getToward() {
        return toward;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getL_floor() {
        return l_floor;
    }

    public String getYears() {
        return years;
    }

    public String getTimes() {
        return times;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTime_slot() {
        return time_slot;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Returns the stored array itself; writing into it changes this object.
     */
    public String[] getImg_ids() {
        return img_ids;
    }
}
