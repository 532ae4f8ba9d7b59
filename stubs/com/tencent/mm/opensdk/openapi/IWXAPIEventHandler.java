/* Stand-in for the WeChat SDK (com.tencent.mm.opensdk, a billing service): receives the payment's answer. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
