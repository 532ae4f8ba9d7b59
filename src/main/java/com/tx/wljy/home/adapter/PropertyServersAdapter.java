/*
 * Shows a list of property notices and opens a detail screen when a row is tapped.
 * getRequestObservable asks for notices by business id, index, current user and type, and
 * getParseData maps the JSON array to beans. Each row fills its title, update time, read count and
 * cover image from its bean. The title given to the constructor is passed to every detail screen
 * opened, together with the tapped bean's page url, type and id.
 */
package com.tx.wljy.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.hx.frame.bean.PropertyNoticeBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.activity.NoticeDetailsActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;

import java.util.List;

public class PropertyServersAdapter extends BaseListAdapter<PropertyNoticeBean>{


    private String businessId;
    private String index;
    private int type = 0;
    private String userId = "";
    private String mTitle = "";
    public PropertyServersAdapter(Context context, LRecyclerView refreshRv, String businessId, String item_index, int type, String mTitle) {
        super(context, refreshRv);
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.businessId = businessId;
        this.index = item_index;
        this.type = type;
        this.mTitle = mTitle;
        isShow = false;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // The user id is read from AppUtils again on each request, so each request sends the user
        // info current at that moment.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        return api.propertyNoticeList(page,count,businessId,index,userBean.getUser_id(),type);
    }

    @Override
    public List<PropertyNoticeBean> getParseData(JsonArray result) {
        return ParseUtils.parseList(result,PropertyNoticeBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseRViewHolder viewHolder = null;
        // Only view type 0 is inflated. Any other type returns a null holder.
        switch (viewType){
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.property_servers_item,parent,false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {

        // Rows of other view types are not filled.
        if (getItemViewType(position)==0){
            holder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder{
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
            PropertyNoticeBean propertyNoticeBean = mDataList.get(position);
            titleTv.setText(propertyNoticeBean.getTitle());
            updateTimeTv.setText("发布时间："+propertyNoticeBean.getUpdatetime());
            readNumberTv.setText("阅读量："+propertyNoticeBean.getShow());
            ImageLoaderUtil.getInstance().loadCircleImage(mContext,propertyNoticeBean.getCoverthumb(), picIv);

            viewRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The opened screen gets these values only under the keys title, url, type and
                    // id. Renaming a key here needs the same change wherever it is read.
                    Bundle bundle = new Bundle();
                    bundle.putString("title",mTitle);
                    bundle.putString("url",propertyNoticeBean.getSingpage());
                    bundle.putInt("type",propertyNoticeBean.getType());
                    bundle.putString("id",propertyNoticeBean.getId());
                    // The cast needs the adapter to be built with an Activity context. Any other
                    // Context makes this tap throw ClassCastException.
                    AppUtils.getInstance().go2Activity((Activity) mContext, NoticeDetailsActivity.class,bundle);
                }
            });
        }
    }
}
