/*
 * Supplies a paged rent-sale list whose rows report taps by position. The base adapter requests
 * each page through getRequestObservable and turns the response into beans with getParseData,
 * which here ignores the JSON array. buildUI sets no text or image; it only attaches the row click
 * handler, so each row shows whatever its layout holds.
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
import com.tx.wljy.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋出租
 */

public class RentSaleAdapter extends BaseListAdapter<RentSaleBean> {

    public RentSaleAdapter(Context context, LRecyclerView rvList) {
        super(context, rvList);
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // Only the base adapter's page and count are sent, with no property or user id.
        return api.testList(page, count);
    }

    @Override
    public List<RentSaleBean> getParseData(JsonArray jsonArray) {
        // placeholder items; the response data is not parsed
        List<RentSaleBean> list = new ArrayList<>();
        // Every page yields exactly three beans built with the no-argument constructor, whatever
        // the response holds.
        for (int i = 0; i < 3; i++) {
            RentSaleBean bean = new RentSaleBean();
            list.add(bean);
        }
        return list;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder baseRViewHolder = null;
        // Only view type 0 gets a holder; other types return null.
        switch (viewType) {
            case 0:
                View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_sale_item, parent, false);
                baseRViewHolder = new ViewHolder(listItem);
                break;
        }
        return baseRViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows of other view types are not built.
        if (getItemViewType(position) == 0)
            holder.buildUI(position);
    }

    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.image_tv)
        ImageView imageTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.remark_tv)
        TextView remarkTv;
        @BindView(R.id.view_lay)
        LinearLayout viewLay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            // The listener receives null instead of a bean, so it can rely only on the position.
            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(null, position);
                }
            });
        }
    }
}
