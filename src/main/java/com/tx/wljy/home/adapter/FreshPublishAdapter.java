/*
 * Requests a paged list of publish items for the logged-in user and a chosen shop and sort order
 * from the Api, then turns the returned JSON array into FreshPublishItemBean objects.
 * getRequestObservable builds each request from the inherited page and count plus the stored user,
 * shop and order. getParseData converts the array, and each holder reads its bean from the
 * inherited mDataList by position. setParameter fills the shop, order and the heading used by the
 * detail screen, so it should run before requests are made.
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
import com.hx.frame.bean.FreshPublishItemBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.activity.NoticeDetailsActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;

import java.util.List;

public class FreshPublishAdapter extends BaseListAdapter<FreshPublishItemBean>{

    private String userId = "";
    /**
     * These three fields stay empty or zero until setParameter runs. shop_id and orderType go into
     * every later list request. title is only passed to the detail screen.
     */
    private String shop_id = "";
    private String title = "";
    private int orderType = 0;

    public FreshPublishAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);
        // The user id is read once, when the adapter is created, and kept for every request this
        // adapter makes.
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
    }

    public void setParameter(String shop_id, String title, int orderType){
        this.shop_id = shop_id;
        this.title = title;
        this.orderType = orderType;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // Reads shop_id and orderType at the moment of the call, so a setParameter change takes
        // effect on the next request rather than on data already loaded.
        return api.freshPublishList(page,count, userId, shop_id, orderType);
    }

    @Override
    public List<FreshPublishItemBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray,FreshPublishItemBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        switch (viewType){
            // Only view type 0 has a layout here, and getItemViewType takes the type from each
            // bean's ITEM_TYPE.
            case 0:{
                // The row is inflated against parent with attachToRoot false. This gives the row
                // the parent's layout params but leaves adding it to the RecyclerView.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frech_publich_item,parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // The type comes from the bean at this position, so only rows whose ITEM_TYPE is 0 reach
        // buildUI.
        int type = getItemViewType(position);
        switch (type){
            case 0:{
                holder.buildUI(position);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getITEM_TYPE();
    }

    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.update_time_tv)
        TextView updateTimeTv;
        @BindView(R.id.read_number_tv)
        TextView readNumberTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.pic_iv)
        ImageView picIv;
        @BindView(R.id.view_ray)
        RelativeLayout viewRay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            // The bean is fetched again by position on every bind, so a recycled holder shows the
            // row it now represents.
            FreshPublishItemBean bean = mDataList.get(position);
            updateTimeTv.setText("发布时间："+bean.getUpdatetime());
            readNumberTv.setText("阅读量："+bean.getShow());
            titleTv.setText(bean.getTitle());
            ImageLoaderUtil.getInstance().loadCircleImage(mContext,bean.getCoverthumb(), picIv);

            // A fresh listener replaces the old one on each bind, so a reused holder never opens
            // the previous row's page.
            viewRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The heading is the adapter-wide title from setParameter, not the bean's own
                    // title, so every row opens the detail screen with the same heading. The url
                    // comes from the bean's singpage.
                    bundle.putString("title",title);
                    bundle.putString("url",bean.getSingpage());
                    // mContext is cast to Activity here, so a click throws ClassCastException
                    // unless the adapter was built with an Activity context.
                    AppUtils.getInstance().go2Activity((Activity) mContext, NoticeDetailsActivity.class,bundle);
                }
            });
        }
    }

}
