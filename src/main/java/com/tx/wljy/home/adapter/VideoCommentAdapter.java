/*
 * Lists the comments on one video in a paged RecyclerView. The constructor fixes the request
 * inputs: the PlayerBean, the comment type and the current user id. BaseListAdapter uses them to
 * fetch pages and parses the JSON into VideoCommentBean items. Each row shows the commenter's
 * avatar, name, time and text. A tap on the avatar opens OtherHorizonActivity for that commenter.
 */
package com.tx.wljy.home.adapter;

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
import com.hx.frame.bean.PlayerBean;
import com.hx.frame.bean.VideoCommentBean;
import com.hx.frame.bean.VideoItemCommentBean;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.community.activity.OtherHorizonActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 视频评论列表
 */
public class VideoCommentAdapter extends BaseListAdapter<VideoCommentBean> {
    /**
     * Passed unchanged as the type argument of every comment page request.
     */
    private int mType = 0;
    private String userId = "";
    /**
     * Supplies the video id, order type and topic type for each request, so it must not be null
     * when a page is loaded.
     */
    private PlayerBean playerBean;
    private onChildCommentItemClickListener commentItemClickListener;



    public VideoCommentAdapter(Context context, LRecyclerView recyclerView,PlayerBean playerBean,int type) {
        super(context, recyclerView);
        this.playerBean = playerBean;
        // Taken from the user info once at construction, not per request.
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        mType = type;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        return api.videoCommentList(page,count,userId,mType, playerBean.getVideo_id(), playerBean.getOrdertype(), playerBean.getTopic_type());
    }

    @Override
    public List<VideoCommentBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray,VideoCommentBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        // Only view type 0 creates a holder; other types return null.
        switch (viewType) {
            case 0:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
                holder = new ViewHolder(inflate);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows whose view type is not 0 are not bound.
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }



    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.nick_name_tv)
        TextView nickNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.details_lay)
        LinearLayout detailsLay;
        @BindView(R.id.child_lv)
        ListView childLv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            // Rows read from the base adapter's mDataList, so position must be within the loaded
            // data.
            final VideoCommentBean bean = mDataList.get(position);
            nickNameTv.setText(bean.getFrom_name());
            timeTv.setText(bean.getAdd_time());
            contentTv.setText(bean.getContent());
            // The avatar is loaded as a circle image using the activity field inherited from
            // BaseRViewHolder.
            ImageLoaderUtil.getInstance().loadCircleImage(activity,bean.getForm_pic(),headIv);
            headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A comment with an empty sender id has no profile to open, so the tap is
                    // ignored.
                    if(!StringUtils.isEmpty(bean.getFrom_uid())){
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id",bean.getFrom_uid());
                        bundle.putString("title",bean.getFrom_name());
                        // mContext is cast to Activity, so the adapter must be built with an
                        // Activity context or this tap throws ClassCastException. The bundle
                        // passes the sender id as user_id and the sender name as title.
                        BaseAppUtils.getInstance().go2Activity((Activity) mContext, OtherHorizonActivity.class,bundle);
                    }
                }
            });

        }


    }
   /**
    * One overload reports a tap on a parent comment with its row position. The other reports a
    * child reply within it, giving both beans and both positions.
    */
   public interface onChildCommentItemClickListener{
        void onChildCommentItemClick(VideoCommentBean bean,int parentPosition);
        void onChildCommentItemClick(VideoCommentBean parentBean, VideoItemCommentBean childBean,int parentPosition,int childPosition);
    }
    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    public void setChildCommentItemClickListener(onChildCommentItemClickListener itemClickListener){
        this.commentItemClickListener = itemClickListener;

    }
}
