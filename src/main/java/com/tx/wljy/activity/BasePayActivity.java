package com.tx.wljy.activity;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.WxBean;
import com.tx.wljy.utils.PayUtils;

/**
 * 可支付的页面，结果以 PayMessageEvent 返回
 */
public abstract class BasePayActivity extends BaseFragmentActivity {

    public void aliPay(String orderInfo) {
        PayUtils.aliPay(this, orderInfo);
    }

    public void wxPay(String weixin) {
        PayUtils.wxPay(this, weixin);
    }

    /**
     * Same as the string overload, for callers already holding a WxBean.
     */
    public void wxPay(WxBean wxBean) {
        PayUtils.wxPay(this, wxBean);
    }
}
