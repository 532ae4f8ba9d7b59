/* Stand-in for the WeChat SDK (com.tencent.mm.opensdk, a billing service): a payment request. */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    /** WeChat takes a request only when each of its fields is given */
    public boolean checkArgs() {
        for (String arg : new String[]{appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign}) {
            if (arg == null || arg.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
