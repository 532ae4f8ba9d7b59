package com.tx.wljy.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.RentSaleBean;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;

/**
 * 车位出租、出售列表，条目同房屋，说明文字为车位的
 */
public class CarRentSaleAdapter extends HouseRentSaleAdapter {
    /**
     * Kept here as well because the request and the labels below read them.
     */
    private final String propertyId;
    private final int type;

    public CarRentSaleAdapter(Context context, LRecyclerView recyclerView, String propertyId, int type) {
        super(context, recyclerView, propertyId, type);
        this.propertyId = propertyId;
        this.type = type;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // type goes to the server unchanged and also picks the price unit below.
        return api.carRentSaleList(page, count, propertyId, AppUtils.getInstance().getUserInfo().getUser_id(), type);
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // The parent binds the house row first. The three texts set below then overwrite its
        // price, remark and hall text.
        super.onBindViewHolder(holder, position);
        // type 1 shows the price as 万 per space, any other value as 元 per month.
        RentSaleBean bean = mDataList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.price_tv)).setText(bean.getRent() + (type == 1 ? "万/个" : "元/月"));
        ((TextView) holder.itemView.findViewById(R.id.remark_tv)).setText("车位面积：" + bean.getArea() + "㎡");
        ((TextView) holder.itemView.findViewById(R.id.hall_tv)).setText("车位编号：" + bean.getHall() + bean.getPark_number());
    }
}
