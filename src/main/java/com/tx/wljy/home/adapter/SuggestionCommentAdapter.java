/*
 * Lists the paged comments of one suggestion post, each showing avatar, nickname, time and text,
 * and opens the commenter's profile when the avatar is tapped. getRequestObservable builds each
 * page request from the post's property id and id, the current user id and the type. getParseData
 * turns the returned JSON array into comment beans. Rows of view type 0 are inflated in
 * onCreateViewHolder and then filled by ViewHolder.buildUI.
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
import com.hx.frame.bean.SuggestionCommentBean;
import com.hx.frame.bean.SuggestionItemBean;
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
 * 投诉建议评论列表适配器
 */
public class SuggestionCommentAdapter extends BaseListAdapter<SuggestionCommentBean> {
    /**
     * Post whose comments are listed; its property id and id are read on every request, so it must
     * not be null by the time the first page loads.
     */
    private SuggestionItemBean suggestionItemBean;
    private int mType=0;
    private String userId="";

    public SuggestionCommentAdapter(Context context, LRecyclerView recyclerView, SuggestionItemBean suggestionItemBean,int type) {
        super(context, recyclerView);
        this.suggestionItemBean=suggestionItemBean;
        // Read only once, here, and sent with every page request.
        userId= AppUtils.getInstance().getUserInfo().getUser_id();
        mType=type;
        // Turns off the isShow flag, which this class does not declare, for this list.
        isShow=false;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        return api.suggestionCommentList(page,count,suggestionItemBean.getProperty_id(),userId,mType,suggestionItemBean.getId());
    }

    @Override
    public List<SuggestionCommentBean> getParseData(JsonArray mList) {
        return ParseUtils.parseList(mList, SuggestionCommentBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets a holder; any other type returns null.
        BaseRViewHolder viewHolder=null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows of any other type are left unbound.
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
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.details_lay)
        LinearLayout detailsLay;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            final SuggestionCommentBean suggestionCommentBean=mDataList.get(position);
            if(suggestionCommentBean.getIs_reply()==0){
                ImageLoaderUtil.getInstance().loadCircleImage(activity,suggestionCommentBean.getAvatar(),headIv);
            }else {
                ImageLoaderUtil.getInstance().loadCircleImage(activity,suggestionCommentBean.getAvatar(),headIv);
            }

            // Every text field is set on each bind, so a recycled row shows none of the text from
            // its earlier comment.
            nickNameTv.setText(suggestionCommentBean.getNickname());
            timeTv.setText(suggestionCommentBean.getCreate_time());
            contentTv.setText(suggestionCommentBean.getContent());
            headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The profile opens only when the comment carries a user id; the nickname
                    // becomes the title of that screen.
                    if(!StringUtils.isEmpty(suggestionCommentBean.getUser_id())){
                        Bundle bundle=new Bundle();
                        bundle.putString("user_id",suggestionCommentBean.getUser_id());
                        bundle.putString("title",suggestionCommentBean.getNickname());
                        BaseAppUtils.getInstance().go2Activity((Activity) mContext, OtherHorizonActivity.class,bundle);
                    }
                }
            });
        }
    }
}
