/*
 * Pages the comments of one circle post. Each request sends page, count, the post id given at
 * construction, the signed-in user id and browse to circleCommentList, and the JSON array is
 * parsed into CircleCommentBean objects. Each comment row, inflated from comment_item, shows the
 * nickname, creation time, content and avatar. Tapping the avatar opens OtherHorizonActivity for
 * the comment's author, passing that author's user_id and nickname.
 */
package com.tx.wljy.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.hx.frame.api.Api;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.CircleCommentBean;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.community.activity.OtherHorizonActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 朋友圈评论列表
 */
public class CircleCommentAdapter extends BaseListAdapter<CircleCommentBean> {
    private String userId = "";
    /**
     * Post id fixed at construction; it is sent with every request.
     */
    private String id = "";
    /**
     * Starts at 0; whatever value it holds is sent as the last argument of each circleCommentList
     * call.
     */
    private int browse = 0;

    public CircleCommentAdapter(Context context, LRecyclerView lRecyclerView, String id) {
        super(context, lRecyclerView);
        // Read once, so requests keep the user id current at construction.
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.id = id;
        // Clears the inherited isShow flag for this list before any request is made.
        isShow = false;
    }
    public void setView(int browse){
        this.browse = 1;
    }
    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api mApi) {
        return mApi.circleCommentList(page,count,id,userId,browse);
    }

    @Override
    public List<CircleCommentBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray,CircleCommentBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        // Only view type 0 gets a holder; other types return null.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }
    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.nick_name_tv)
        TextView nickNameTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.details_lay)
        LinearLayout detailsLay;
        @BindView(R.id.child_lv)
        ListView childLv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            final CircleCommentBean bean = mDataList.get(position);
            nickNameTv.setText(bean.getNickname());
            timeTv.setText(bean.getCreate_time());
            contentTv.setText(bean.getContent());
            // The avatar goes through loadImage, not the circular variant used by the merchant
            // lists.
            ImageLoaderUtil.getInstance().loadImage(mContext, bean.getAvatar(), headIv);
            headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bundle carries the author's user id under "user_id" and the nickname
                    // under "title".
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", bean.getUser_id());
                    bundle.putString("title", bean.getNickname());
                    // mContext must be an Activity here, otherwise the cast throws
                    // ClassCastException when the avatar is tapped.
                    BaseAppUtils.getInstance().go2Activity((Activity) mContext, OtherHorizonActivity.class,bundle);
                }
            });
        }
    }
}
