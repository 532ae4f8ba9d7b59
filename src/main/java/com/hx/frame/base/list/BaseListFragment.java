/*
 * Fragment version of the list activity. In initView it finds the LRecyclerView in the fragment's
 * view, uses a LinearLayoutManager, styles the refresh header and lets the subclass build the
 * adapter. It wires pull-to-refresh to onRefreshHeader and then requestFirstPage, and load-more to
 * requestNextPage. The first load starts at once unless isRequestWhenOnCreate is cleared before
 * initView runs.
 */
package com.hx.frame.base.list;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hx.frame.R;
import com.hx.frame.base.fragment.BaseFragment;

/**
 * ListView等控件基类，下拉刷新和上拉加载更多，支持RecyclerView
 */
public abstract class BaseListFragment extends BaseFragment {

    public LRecyclerView mLRecyclerView;
    public BaseListAdapter adapter;
    public LRecyclerViewAdapter lAdapter;
    public boolean isRequestWhenOnCreate = true;

    @Override
    protected void initView() {
        // getView() is available because initView runs from onActivityCreated, after onCreateView
        // has returned the inflated layout.
        mLRecyclerView = (LRecyclerView) getView().findViewById(R.id.lRecyclerView);

        mLRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // initAdapter must assign adapter here, because it is wrapped on the next line and used by
        // both listeners.
        initAdapter();
        lAdapter = new LRecyclerViewAdapter(adapter);
        mLRecyclerView.setAdapter(lAdapter);

        mLRecyclerView.setMainColor(Color.parseColor("#ffffff")); //Header背景颜色
        mLRecyclerView.setRefreshProgressStyle(18); //Header样式
        mLRecyclerView.setArrowImageView(R.mipmap.ic_refresh_arrow); //Header的剪头
        mLRecyclerView.setCompleteWaitTime(1000); //Footer，加载更多的时候动画的等待时间

        addHeader();

        //下拉刷新时触发
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The header hook runs before the first page is requested, so header work happens
                // before the request starts.
                onRefreshHeader();
                adapter.requestFirstPage();
            }
        });

        //上拉加载更多时触发
        mLRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.requestNextPage();
            }
        });

        if (isRequestWhenOnCreate) {
            startRefresh();
        }
    }

    @Override
    protected void initData() {

    }

    protected abstract int getLayoutId();

    public abstract void initAdapter();

    public void addHeader() {
    }

    /**
     * Clears the current rows and then asks the view to refresh; the listeners are already set in
     * initView, so a refresh started here reaches requestFirstPage.
     */
    public void startRefresh() {
        adapter.clear();
        adapter.notifyDataSetChanged();
        mLRecyclerView.startRefresh();
    }

    public void onRefreshHeader() {
    }

}
