/* Stand-in for the WeChat SDK (com.tencent.mm.opensdk, a billing service). */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // appId is ignored here, unlike the SDK, which binds the API to it.
        return new IWXAPI(context.getApplicationContext());
    }
}
