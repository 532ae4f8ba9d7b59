/*
 * Shows chat rows backed by FansBean. Requests go to the Api's testList with the inherited page
 * and count, and each row is inflated from chat_item. The holder binds no views of its own, so
 * buildUI only runs the base class's version.
 */
package com.tx.wljy.community.adapter;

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
import com.hx.frame.bean.FansBean;
import com.tx.wljy.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseListAdapter<FansBean> {
    public ChatAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api mApi) {
        return mApi.testList(page,count);
    }

    @Override
    public List<FansBean> getParseData(JsonArray jsonArray) {
        List<FansBean> fansBeans = new ArrayList<>();
        for (int i =0 ;i < 5;i++){
            fansBeans.add(new FansBean());
        }
        return fansBeans;
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        // Only view type 0 yields a holder; other types return null.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
            // Rows of type 0 go to buildUI; rows of any other type are left unbound.
            switch (getItemViewType(position)) {
                case 0:
                    holder.buildUI(position);
                    break;
        }
    }

    class ViewHolder extends BaseRViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
        }
    }
}
