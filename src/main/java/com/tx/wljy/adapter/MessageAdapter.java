/*
 * Pages message items for one user and one message type into an LRecyclerView via BaseListAdapter.
 * getRequestObservable asks getMessageList for the inherited page and count plus the stored userId
 * and type, and getParseData maps the JSON array to MessageItemBean with ParseUtils. Each row of
 * view type 0 shows title, publish time, read count and a circular cover, and tapping a row
 * forwards its bean and position to the inherited onItemClickListener.
 */
package com.tx.wljy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.hx.frame.bean.MessageItemBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<MessageItemBean> {
/**
 * Message category, forwarded unchanged to getMessageList.
 */
private int type = 0;
    private String userId="";

    public MessageAdapter(Context mContext, LRecyclerView recyclerView,int type) {
        super(mContext, recyclerView);
        this.type = type;
        // userId is read once here, so this adapter's requests do not see a later change of the
        // logged-in user.
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        return api.getMessageList(page, count,userId,type);
    }

    @Override
    public List<MessageItemBean> getParseData(JsonArray body) {
        return ParseUtils.parseList(body,MessageItemBean.class);
    }
    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only view type 0 is inflated, with frech_publich_item; other types yield a null holder.
        switch (viewType) {
            case 0:

                viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frech_publich_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        final int item_type = getItemViewType(position);
        switch (item_type) {
            case 0:

                holder.buildUI(position);

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each bean's ITEM_TYPE.
        return mDataList.get(position).getITEM_TYPE();
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.update_time_tv)
        TextView updateTimeTv;
        @BindView(R.id.read_number_tv)
        TextView readNumberTv;
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.view_ray)
        RelativeLayout viewRay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            // Reads the bean by adapter position from the shared mDataList.
            MessageItemBean bean = mDataList.get(position);
            // The publish time and read count are shown after fixed label prefixes, followed by
            // the raw bean values.
            updateTimeTv.setText("发布时间："+bean.getUpdatetime());
            readNumberTv.setText("阅读量："+bean.getBrowse());
            titleTv.setText(bean.getTitle());
            ImageLoaderUtil.getInstance().loadCircleImage(mContext,bean.getCoverthumb(),picIv);
            // A fresh listener is set on each bind, capturing this bean and position; nothing
            // happens when onItemClickListener is unset.
            viewRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(bean,position);
                    }
                }
            });
        }



    }
}
