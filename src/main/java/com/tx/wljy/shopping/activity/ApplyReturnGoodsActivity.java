package com.tx.wljy.shopping.activity;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.event.OrderFreshEevent;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.UploadPicUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退货：原因、图片，退回 money
 */
public class ApplyReturnGoodsActivity extends OrderFeedbackActivity {

    @Override
    protected String getTitleText() {
        // With no money extra the title shows ¥0.0. A double is printed as is, e.g. 10 becomes
        // "10.0".
        return "申请退货（退款¥" + getIntent().getDoubleExtra("money", 0) + "）";
    }

    @Override
    protected void submit(String content, int experience, List<String> paths, UploadPicUtil.UpLoadHeadSuccessListener done) {
        String userId = AppUtils.getInstance().getUserInfo().getUser_id();
        // With no pictures the plain request is sent. Otherwise the upload utility sends the
        // pictures together with the form.
        if (paths.isEmpty()) {
            UploadPicUtil.getInstance().send(ApiClient.getInstance().getRetrofit().create(Api.class).onReturnGoods(userId, content, orderBean.getId(), experience, orderType), this, done);
        } else {
            UploadPicUtil.getInstance().onReturnGoods(this, userId, orderBean.getId(), content, experience, orderType, paths, this, done);
        }
    }

    @Override
    protected void onSubmitted() {
        // Sends the order and its row position so the list can update that row.
        EventBus.getDefault().post(new OrderFreshEevent(position, orderBean));
    }
}
