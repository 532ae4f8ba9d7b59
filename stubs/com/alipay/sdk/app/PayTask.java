/*
 * Stand-in for the Alipay SDK (com.alipay.sdk, a billing service): the payment is answered by
 * billing.Billing, unpaid ("6001", the user left) unless a test has set it to pay ("9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import billing.Billing;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** orderInfo is the signed order string from the app's server, holding out_trade_no */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        System.out.println("Alipay order: " + orderInfo); // what the payment page would show the user
        String tradeNo = Uri.parse("?" + orderInfo).getQueryParameter("out_trade_no");
        // Unlike Alipay's, this map lacks result and memo.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", tradeNo != null && Billing.pay(tradeNo) ? "9000" : "6001");
        return result;
    }
}
