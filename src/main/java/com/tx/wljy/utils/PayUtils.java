/*
 * Starts a payment through either SDK. The Alipay path blocks a worker thread on PayTask, reads
 * the result status and posts PayMessageEvent back on the UI thread. The WeChat path builds a
 * PayReq from the server's prepay fields, sends it and returns without waiting, so its outcome
 * does not come from this class.
 */
package com.tx.wljy.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hx.frame.bean.WxBean;
import com.hx.frame.event.PayMessageEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝、微信支付：结果以 PayMessageEvent 通知
 */
public class PayUtils {

    /** 支付宝：orderInfo 为服务器签好的订单串 */
    public static void aliPay(final Activity activity, final String orderInfo) {
        // payV2 waits until the Alipay flow finishes, so it runs on a new thread rather than the
        // caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Only a resultStatus equal to "9000" counts as paid; any other or absent status
                // posts false.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                // Posting from the UI thread lets subscribers that run on the posting thread
                // update views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new PayMessageEvent(paid));
                    }
                });
            }
        }).start();
    }

    /** 微信：weixin 为服务器给的预支付信息（JSON） */
    public static void wxPay(Activity activity, String weixin) {
        wxPay(activity, new Gson().fromJson(weixin, WxBean.class));
    }

    /** 微信：结果回到 WXPayEntryActivity */
    public static void wxPay(Activity activity, WxBean wxBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxBean.getAppid());
        // The API is registered under the prepay's appid before sendReq uses it.
        api.registerApp(wxBean.getAppid());
        PayReq req = new PayReq();
        req.appId = wxBean.getAppid();
        req.partnerId = wxBean.getPartnerid();
        req.prepayId = wxBean.getPrepayid();
        req.packageValue = wxBean.getPackageValue();
        req.nonceStr = wxBean.getNoncestr();
        req.timeStamp = wxBean.getTimestamp();
        req.sign = wxBean.getSign();
        api.sendReq(req);
    }
}
