package com.hx.frame.bean;

import java.io.Serializable;

/**
 * The nested class is static, so it can be created without an outer instance, as deserialization
 * requires.
 */
public class BannerBean extends BaseEntity implements Serializable {

    /** 一张广告 */
    public static class BannerListBean implements Serializable {
    }
}
