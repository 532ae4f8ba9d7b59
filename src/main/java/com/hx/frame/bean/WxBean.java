package com.hx.frame.bean;

import java.io.Serializable;

/**
 * 微信预支付信息
 */
public class WxBean extends BaseEntity implements Serializable {
    /**
     * Getters only. No method here sets appid or prepayid, so they are null unless filled from
     * outside this class.
     */
    private String appid;
    private String prepayid;

    public String getAppid() {
        return appid;
    }

    public String getPrepayid() {
        return prepayid;
    }
}
