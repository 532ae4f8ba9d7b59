package com.tx.wljy.activity;

import com.hx.frame.base.list.BaseListFragment;
import com.tx.wljy.utils.PayUtils;

/**
 * 可支付的列表，结果以 PayMessageEvent 返回
 */
public abstract class BasePayListFragment extends BaseListFragment {

    public void aliPay(String orderInfo) {
        // getActivity() is null while detached, so call only when attached.
        PayUtils.aliPay(getActivity(), orderInfo);
    }

    public void wxPay(String weixin) {
        PayUtils.wxPay(getActivity(), weixin);
    }
}
