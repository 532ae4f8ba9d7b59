/*
 * Lists nearby business services and opens a service's detail screen when one is tapped.
 * initAdapter builds the adapter, registers this fragment as its search-item click listener and
 * clears isRequestWhenOnCreate. onMyResume then loads data once. onSearchItemClick passes the
 * chosen item's type and id to FreshServersActivity.
 */
package com.tx.wljy.community.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BuessServiceItem;
import com.tx.wljy.R;
import com.tx.wljy.community.adapter.NearBuessServiceAdapter;
import com.tx.wljy.home.activity.FreshServersActivity;

public class NearBuessServiceListFragment extends BaseListFragment implements NearBuessServiceAdapter.onSearchItemClickListener {
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    private NearBuessServiceAdapter buessServiceAdapter;

    @Override
    public void initAdapter() {
        isRequestWhenOnCreate = false;
        buessServiceAdapter = new NearBuessServiceAdapter(getActivity(), mLRecyclerView, this);
        adapter = buessServiceAdapter;
        buessServiceAdapter.setOnSearchItemClickListener(this);
    }

    @Override
    public void onMyResume() {
        // Refresh runs on the first resume only; setting the flag afterwards lets later resumes
        // keep the current list.
        if (!isRequestWhenOnCreate) {
            startRefresh();
            isRequestWhenOnCreate = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_hotspot_fragment;
    }


    public static NearBuessServiceListFragment newInstance() {
        return new NearBuessServiceListFragment();
    }

    @Override
    public void onSearchItemClick(BuessServiceItem bean) {
        // A null item is ignored and no screen opens.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", bean.getType());
            bundle.putString("businessId", bean.getId());
            go2Activity(FreshServersActivity.class, bundle);
        }
    }
}
