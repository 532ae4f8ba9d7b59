/*
 * Pages health-group items from the server and shows each one as a tappable title that opens
 * NoticeDetailsActivity. The base adapter drives loading. getRequestObservable builds the request
 * from page, count, businessId and the current user's id, and getParseData turns the returned JSON
 * array into beans. buildUI reads those beans from mDataList by position. setView switches to
 * another business and an activity title and resets paging, but it does not start a request by
 * itself.
 */
package com.tx.wljy.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.hx.frame.bean.HealthyGroupItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.activity.NoticeDetailsActivity;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;

import java.util.List;

public class HealthyServersItemAdapter extends BaseListAdapter<HealthyGroupItemBean> {
    /**
     * Starts empty, so a request made before setView sends an empty business id.
     */
    private String businessId = "";
    /**
     * Filled once in the constructor, but the request reads the user id again instead of using
     * this field.
     */
    private String userId = "";
    private String title;

    public HealthyServersItemAdapter(Context mContext, LRecyclerView mRecyclerView) {
        super(mContext, mRecyclerView);
        // getUserInfo must return a user here, or reading its id throws a NullPointerException and
        // the adapter is never built.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        userId = userBean.getUser_id();
    }

    public void setView(String businessId,String title) {
        this.businessId = businessId;
        // Resetting page to 1 makes the next request fetch the first page of the new business
        // rather than continue the old one's paging.
        page = 1;
        this.title=title;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // The user is looked up on every request, so the id sent always matches whoever is logged
        // in at that moment.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        return api.healthyGroupList(page, count, businessId, userBean.getUser_id());
    }

    @Override
    public List<HealthyGroupItemBean> getParseData(JsonArray array) {
        return ParseUtils.parseList(array, HealthyGroupItemBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only view type 0 is handled; any other type yields a null holder.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_name_right_item, parent, false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows of any type other than 0 are left unbound.
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.group_name_tv)
        TextView groupNameTv;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            final HealthyGroupItemBean bean = mDataList.get(position);
            groupNameTv.setText(bean.getTitle());
            // The float overload of setTextSize uses sp units, so titles show at 14sp whatever the
            // layout sets.
            groupNameTv.setTextSize(14f);
            // A new listener is attached on each bind and captures this position's bean, so a
            // recycled holder opens the item it now shows.
            groupNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The title comes from setView and is the same for every row. Only the url
                    // differs per item.
                    bundle.putString("title", title);
                    bundle.putString("url", bean.getUrl());
                    // Casts mContext to Activity, so the adapter must be built with an Activity
                    // context or a tap throws ClassCastException.
                    AppUtils.getInstance().go2Activity((Activity) mContext, NoticeDetailsActivity.class, bundle);
                }
            });

        }
    }
}
