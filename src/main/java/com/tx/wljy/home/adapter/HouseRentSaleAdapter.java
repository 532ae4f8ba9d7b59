/*
 * Pages rent or sale listings for one property and shows each as a row with community, layout,
 * price, area and an image. The base adapter calls getRequestObservable with page and count plus
 * the property id, user id and type fixed at construction. getParseData then turns the response
 * into RentSaleBean items in mDataList, which buildUI reads by position. mType decides both what
 * the server is asked for and which price unit a row shows. Row taps are passed to the base
 * adapter's onItemClickListener.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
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
import com.hx.frame.bean.RentSaleBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * 房屋列表
 */


public class HouseRentSaleAdapter extends BaseListAdapter<RentSaleBean> {
    private String propertyId = "";
    private String userId = "";
    /**
     * A value of 1 labels prices 万/套 and any other value labels them 元/月; the same value is also
     * sent with every request.
     */
    private int mType = 0;

    public HouseRentSaleAdapter(Context mContext, LRecyclerView mRecyclerView, String propertyId, int type) {
        super(mContext, mRecyclerView);
        this.propertyId = propertyId;
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        // The user id is read once, so a different logged-in user needs a new adapter; a null user
        // from getUserInfo makes this line throw.
        userId = userBean.getUser_id();
        this.mType = type;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // All filters come from the constructor, so between requests only page changes.
        return api.houseRentSaleList(page, count, propertyId, userId, mType);
    }

    @Override
    public List<RentSaleBean> getParseData(JsonArray array) {
        return ParseUtils.parseList(array, RentSaleBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only view type 0 gets a holder; any other type returns null.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_sale_item, parent, false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows of any other type are not bound.
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.image_tv)
        ImageView imageTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.hall_tv)
        TextView hallTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.view_lay)
        LinearLayout viewLay;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            final RentSaleBean rentSaleBean = mDataList.get(position);
            titleTv.setText(rentSaleBean.getCommunity());

            // The same getRent value feeds both labels. For example, 120 shows as 120万/套 when
            // mType is 1 and as 120元/月 otherwise.
            if (mType == 1) {
                priceTv.setText(rentSaleBean.getRent() + "万/套");
            } else {
                priceTv.setText(rentSaleBean.getRent() + "元/月");
            }
            // An area of 89 is shown as 房屋面积：89㎡.
            remarkTv.setText("房屋面积：" + rentSaleBean.getArea() + "㎡");
            hallTv.setText("房屋户型：" + rentSaleBean.getHall());
            // The value of getImg_ids is passed as is to the loader as the image source.
            ImageLoaderUtil.getInstance().loadImage(mContext, rentSaleBean.getImg_ids(), imageTv);
            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps on the row do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(rentSaleBean, position);
                    }
                }
            });
        }
    }
}
