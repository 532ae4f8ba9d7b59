/* Stand-in for the WeChat SDK (com.tencent.mm.opensdk, a billing service): a payment request. */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String prepayId;
}
