package com.tx.wljy.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.hx.frame.event.PayMessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No app id is passed. The payment result arrives through onResp.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK counts as paid; a cancel or any error posts false.
        EventBus.getDefault().post(new PayMessageEvent(resp.errCode == BaseResp.ERR_OK));
        finish();
    }
}
