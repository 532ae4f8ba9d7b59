/*
 * Base activity that builds a pull-to-refresh, load-more list: it finds the LRecyclerView, lets
 * the subclass create a BaseListAdapter, wraps it in an LRecyclerViewAdapter and forwards refresh
 * to requestFirstPage and load-more to requestNextPage. The layout manager comes from the
 * overridable getLayoutManager. The first load starts at once unless isRequestWhenOnCreate is
 * cleared before initView2 runs.
 */
package com.hx.frame.base.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hx.frame.R;
import com.hx.frame.base.activity.BaseTitleActivity;

/**
 * ListView等控件基类，下拉刷新和上拉加载更多，支持RecyclerView
 * getLayoutManager()默认是LinearLayoutManager，可自行修改为Grid或者
 * StaggeredGridLayoutManager
 */
public abstract class BaseListActivity extends BaseTitleActivity {

    public LRecyclerView mLRecyclerView;
    public BaseListAdapter adapter;
    public LRecyclerViewAdapter lAdapter;
    public boolean isRequestWhenOnCreate = true;

    @Override
    protected void initView2() {
        mLRecyclerView = (LRecyclerView) findViewById(R.id.lRecyclerView);

        mLRecyclerView.setLayoutManager(getLayoutManager());


        // initAdapter must assign adapter here, because it is wrapped on the next line and called
        // by the refresh and load-more listeners.
        initAdapter();
        lAdapter = new LRecyclerViewAdapter(adapter);
        mLRecyclerView.setAdapter(lAdapter);

        mLRecyclerView.setCompleteWaitTime(1000); //Footer，加载更多的时候动画的等待时间

        // Runs after setAdapter so that headers can be added to lAdapter.
        addHeader();

        //下拉刷新时触发
        mLRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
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

    protected abstract int getLayoutId2();

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public abstract void initAdapter();

    public void addHeader() {
    }

    public void startRefresh() {
        // Empties the list before the refresh so old rows are not shown while the first page
        // loads.
        adapter.clear();
        adapter.notifyDataSetChanged();
        mLRecyclerView.startRefresh();
    }

}
