package com.tx.wljy.community.adapter;

import android.content.Context;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.BuessServiceItem;
import com.hx.frame.bean.LocationBean;
import com.tx.wljy.app.MyApplication;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;

/**
 * 附近的商家（类型 6 显示距离）
 */
public class NearBuessServiceAdapter extends BuessServiceAdapter {

    public NearBuessServiceAdapter(Context context, LRecyclerView lRecyclerView, BaseListFragment fragment) {
        // Type 6 turns on the distance display. The fragment argument is not passed to the
        // superclass.
        super(context, lRecyclerView, 6);
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // The location is read on every page load, so a refresh uses the latest one. It must be
        // set before the first load, or this throws.
        LocationBean location = MyApplication.getApplication().getLocationBean();
        return api.getBussServiceList(page, count, AppUtils.getInstance().getUserInfo().getUser_id(), location.latitude, location.longitude);
    }

    public void setOnSearchItemClickListener(final onSearchItemClickListener listener) {
        // Wraps the caller's listener. It must not be null, and items must be BuessServiceItem.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                listener.onSearchItemClick((BuessServiceItem) bean);
            }
        });
    }

    public interface onSearchItemClickListener {
        void onSearchItemClick(BuessServiceItem bean);
    }
}
