/*
 * Stand-in for the WeChat SDK (com.tencent.mm.opensdk, a billing service): a payment is answered
 * by billing.Billing (unpaid, the user left, unless a test has set it to pay) and the answer goes,
 * as WeChat sends it, to the app's PACKAGE.wxapi.WXPayEntryActivity. A request that lacks one of
 * its fields is refused (sendReq answers false) and goes nowhere.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import billing.Billing;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public boolean registerApp(String appId) {
        return true;
    }

    public boolean sendReq(final PayReq req) {
        if (!req.checkArgs()) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean paid = Billing.pay(req.prepayId);
                Intent answer = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(ERR_CODE, paid ? BaseResp.ERR_OK : BaseResp.ERR_USER_CANCEL)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
            }
        }).start();
        return true;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }
}
