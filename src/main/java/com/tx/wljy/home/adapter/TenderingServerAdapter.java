/*
 * Lists tendering services for one owner in a paged RecyclerView. BaseListAdapter calls
 * getRequestObservable with its page and count fields to fetch a page and getParseData to turn the
 * JSON array into beans. Each row shows title, candidate time and mobile, and a tap on the row is
 * passed to the onItemClickListener with the bean and its position.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hx.frame.bean.TenderingServerBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * 招标服务列表适配器
 */
public class TenderingServerAdapter extends BaseListAdapter<TenderingServerBean> {

    /**
     * Read once in the constructor from the current user info, so a later change of user is not
     * seen by this adapter.
     */
    private String userId = "";
    private String owner_id = "";

    public TenderingServerAdapter(Context context, LRecyclerView recyclerView,String owner_id) {
        super(context, recyclerView);
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.owner_id = owner_id;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // The user id and owner id are sent with every page request; page and count are the paging
        // fields inherited from the base list adapter.
        return api.tenderingServerList(page,count,userId,owner_id);
    }

    @Override
    public List<TenderingServerBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray,TenderingServerBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        // Only view type 0 gets a holder; any other type leaves holder null and returns it.
        switch (viewType) {
            case 0:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.tendering_server_item, parent, false);
                holder = new ViewHolder(inflate);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows of any other view type are left unbound.
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.tell_tv)
        TextView tellTv;
        @BindView(R.id.view_lay)
        LinearLayout viewLay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            // mDataList is the base adapter's loaded list; position must index into it.
            final TenderingServerBean tenderingServerBean = mDataList.get(position);
            titleTv.setText(tenderingServerBean.getTitle());
            timeTv.setText(tenderingServerBean.getCandidate_time());
            tellTv.setText(tenderingServerBean.getMobile());
            // The listener is replaced on every bind, so a recycled row reports its current bean
            // and position, not the ones it showed before.
            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps on the row do nothing.
                    if(onItemClickListener !=null){
                        onItemClickListener.onItemClick(tenderingServerBean,position);
                    }
                }
            });
        }
    }
}
