/*
 * Lists the comments for one notice in a paged list. The base list adapter requests each page
 * through getRequestObservable and parses the JSON array into VideoCommentBean items through
 * getParseData. Each row is then bound through ViewHolder.buildUI, which fills in the commenter's
 * name, the time, the text and a circular avatar. A listener for child-comment clicks can be
 * stored through setChildCommentItemClickListener.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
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
import com.hx.frame.bean.VideoCommentBean;
import com.hx.frame.bean.VideoItemCommentBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;

import java.util.List;

public class NoticeCommentAdapter extends BaseListAdapter<VideoCommentBean> {

    /**
     * Stays null until a listener is set; each call to the setter replaces the previous listener.
     */
    private onChildCommentItemClickListener commentItemClickListener;

    public void setChildCommentItemClickListener(onChildCommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    /**
     * 子评论点击监听
     */
    public interface onChildCommentItemClickListener {
        /**
         * One overload reports the parent comment alone; the other adds the child comment and its
         * index within the parent.
         */
        void onChildCommentItemClick(VideoCommentBean videoCommentBean, int position);

        void onChildCommentItemClick(VideoCommentBean videoCommentBean, VideoItemCommentBean videoItemCommentBean, int position, int childPosition);
    }

    private String noticeId;
    private int mType = 0;//评论分类
    private String userId = "";

    public NoticeCommentAdapter(Context activity, LRecyclerView mRecyclerView, String noticeId, int type) {
        super(activity, mRecyclerView);
        this.noticeId = noticeId;

        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        mType = type;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // userId, mType and noticeId are fixed at construction and go out with every page request,
        // together with the base adapter's page and count.
        return api.noticeCommentList(page, count, userId, mType, noticeId);
    }

    @Override
    public List<VideoCommentBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, VideoCommentBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup group, int i) {
        ViewHolder baseViewHolder = null;
        // Only view type 0 gets a comment_item row; any other type returns null.
        if (i == 0) {
            View convertView = LayoutInflater.from(group.getContext()).inflate(R.layout.comment_item, group, false);
            baseViewHolder = new ViewHolder(convertView);
        }

        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder baseViewHolder, int i) {
        int viewType = getItemViewType(i);
        if (viewType == 0) {
            baseViewHolder.buildUI(i);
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            // remarkTv, detailsLay and childLv are bound but not set here, so a recycled row keeps
            // whatever its layout or an earlier binding left in them.
            VideoCommentBean videoCommentBean = mDataList.get(position);
            nickNameTv.setText(videoCommentBean.getFrom_name());
            timeTv.setText(videoCommentBean.getAdd_time());
            contentTv.setText(videoCommentBean.getContent());

            // The avatar comes from getForm_pic and is drawn as a circle, loaded with the activity
            // as context.
            ImageLoaderUtil.getInstance().loadCircleImage(activity, videoCommentBean.getForm_pic(), headIv);
        }
    }

}
