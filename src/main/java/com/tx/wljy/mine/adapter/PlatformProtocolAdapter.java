/*
 * Pages the platform protocol list for the current user from the server through the shared list
 * base class and shows each entry's name as a tappable row. The base class supplies page, count,
 * the data list and the item click listener. This adapter supplies the request, the parsing into
 * protocol items and the row binding.
 */
package com.tx.wljy.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hx.frame.bean.PlatformProtocolItem;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;

import java.util.List;

public class PlatformProtocolAdapter extends BaseListAdapter<PlatformProtocolItem> {

    private String userId = "";
    public PlatformProtocolAdapter(Context context, LRecyclerView mRv) {
        super(context, mRv);
        // The user id is read once here and reused for every page request made by this instance.
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api apiService) {
        return apiService.getPlatformProtocolList(page, count, userId);
    }

    @Override
    public List<PlatformProtocolItem> getParseData(JsonArray data) {
        return ParseUtils.parseList(data, PlatformProtocolItem.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        // Only view type 0 gets a holder; any other type yields null.
        switch (viewType) {
            case 0: {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.platform_protocol_item, parent, false);
                holder = new ViewHolder(mView);
            }
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);

            // The name view is both the label and the tap target, so taps elsewhere in the row do
            // nothing.
            nameTv.setText(mDataList.get(position).getName());

            nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Unlike the collection adapter, the entry is looked up again at click
                        // time. If the list changed after binding, the click reports whatever
                        // entry now sits at the captured position.
                        onItemClickListener.onItemClick(mDataList.get(position), position);
                    }
                }
            });
        }

    }
}
