/* Stand-in for the WeChat SDK (com.tencent.mm.opensdk, a billing service): a payment's answer. */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
}
