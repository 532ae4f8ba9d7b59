/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx, not served): a RecyclerView that reports a
 * refresh (startRefresh, or a pull down at the top) and a load-more when it is scrolled to its end
 * while more data is expected.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean hasMoreData = true;
    private boolean refreshing;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && !canScrollVertically(-1) && !refreshing) {
                    startRefresh();
                } else if (dy > 0 && !canScrollVertically(1) && hasMoreData && !refreshing && loadMoreListener != null
                        && getAdapter() instanceof LRecyclerViewAdapter
                        && ((LRecyclerViewAdapter) getAdapter()).getFooterView() != null
                        && ((LRecyclerViewAdapter) getAdapter()).getFooterView().getState() != LoadingFooter.State.Loading) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).initFooter(getContext());
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void startRefresh() {
        if (refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public boolean isHasMoreData() {
        return hasMoreData;
    }

    public void setCompleteWaitTime(int time) {
    }

    public void setMainColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Empty here, so the style is ignored; in LRecyclerView this and setArrowImageView style the
     * pull-down refresh header.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }
}
