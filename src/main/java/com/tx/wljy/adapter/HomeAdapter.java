/*
 * Lists HomeBean rows in an LRecyclerView through BaseListAdapter. getRequestObservable supplies
 * the request for the current page, getParseData turns a response into beans, and each bean's
 * ITEM_TYPE picks the row layout. Only view type 0 is inflated and bound, using home_item, and
 * tapping a row shows its position in a short toast.
 */
package com.tx.wljy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.hx.frame.api.Api;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.HomeBean;
import com.tx.wljy.R;
import com.zk.toast.ToastMaster;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseListAdapter<HomeBean> {


    public HomeAdapter(Context mContext, LRecyclerView recyclerView) {
        super(mContext, recyclerView);
        // Overrides the inherited count, so every testList request asks for Integer.MAX_VALUE
        // items per page.
        this.count = Integer.MAX_VALUE;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only type 0 has a layout; any other view type leaves viewHolder null.
        switch (viewType) {
            case 0:

                viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, parent, false));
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
        // The view type is read from the bean itself, so it must be 0 for the row to get a holder
        // and be bound.
        return mDataList.get(position).getITEM_TYPE();
    }



    class ViewHolder extends BaseRViewHolder {
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);

        }

        @Override
        public void onItemClick() {
            // currentPosition is inherited from BaseRViewHolder; the toast shows its number as
            // plain text.
            ToastMaster.showShortToast(mContext, currentPosition + "");
        }
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        return api.testList(page, count);
    }

    @Override
    public List<HomeBean> getParseData(JsonArray array) {
        // placeholder data: the response array is not parsed
        List<HomeBean> list = new ArrayList<>();
        for (int i=0;i<10;i++){
            HomeBean bean = new HomeBean();
            list.add(bean);
        }
        return list;
    }
}
