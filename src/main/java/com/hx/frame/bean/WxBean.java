/*
 * Holds the WeChat prepay fields that PayUtils.wxPay parses from the server's JSON with Gson and
 * copies one by one into a PayReq. It has getters and no setters, so its values are filled by
 * deserialization.
 */
package com.hx.frame.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信预支付信息
 */
public class WxBean extends BaseEntity implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key of that name is mapped onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
