package com.tx.wljy.home.adapter;

import android.content.Context;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;

/**
 * 车位出租、出售列表，条目同房屋
 */
public class CarRentSaleAdapter extends HouseRentSaleAdapter {
    private final String propertyId;
    private final int type;

    public CarRentSaleAdapter(Context context, LRecyclerView recyclerView, String propertyId, int type) {
        super(context, recyclerView, propertyId, type);
        this.propertyId = propertyId;
        this.type = type;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        return api.carRentSaleList(page, count, propertyId, AppUtils.getInstance().getUserInfo().getUser_id(), type);
    }
}
