/*
 * Fills in the review-specific parts of the inherited order feedback screen: its title, the
 * request that sends the text, rating and any pictures for the inherited orderBean, and the event
 * posted from onSubmitted so the order list can mark the order as reviewed.
 */
package com.tx.wljy.shopping.activity;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.event.OrderFreshEevent;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.UploadPicUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价已完成的订单
 */
public class EvaluateActivity extends OrderFeedbackActivity {

    @Override
    protected String getTitleText() {
        return "评价";
    }

    @Override
    protected void submit(String content, int experience, List<String> paths, UploadPicUtil.UpLoadHeadSuccessListener done) {
        String userId = AppUtils.getInstance().getUserInfo().getUser_id();
        // With no pictures the comment goes as one API call through UploadPicUtil.send. With
        // pictures, UploadPicUtil.orderComment takes the paths along with the same fields and
        // callback.
        if (paths.isEmpty()) {
            UploadPicUtil.getInstance().send(ApiClient.getInstance().getRetrofit().create(Api.class).orderComment(userId, content, orderBean.getId(), experience, orderType), this, done);
        } else {
            UploadPicUtil.getInstance().orderComment(this, userId, orderBean.getId(), content, experience, orderType, paths, this, done);
        }
    }

    @Override
    protected void onSubmitted() {
        // Type 3 with value 1 reports the order as reviewed, using the inherited position and
        // orderBean.
        EventBus.getDefault().post(new OrderFreshEevent(position, orderBean, 3, 1));
    }
}
