/*
 * A LinearLayout that inflates a vertical RecyclerView of FoodBean rows driven by a FoodAdapter.
 * Callers must first call setAddClick, which builds and attaches the adapter with the add-button
 * and child-click callbacks. Only after that may they call setViewData, which swaps in the list.
 * Calling setViewData first fails because foodAdapter is still null.
 */
package com.tx.wljy.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hx.frame.bean.FoodBean;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.FoodAdapter;

import java.util.List;

public class ListContainer extends LinearLayout {
    private Context mContext;
    private RecyclerView recyclerView2;
    private LinearLayoutManager linearLayoutManager;
    public FoodAdapter foodAdapter;
    private List<FoodBean> foodBeanList = null;

    public ListContainer(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates view_listcontainer and sets up recyclerView2, so the view
     * must be built from XML or with attributes for the other methods to work.
     */
    public ListContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        //引入布局
        inflate(context, R.layout.view_listcontainer, this);

        recyclerView2 = (RecyclerView) findViewById(R.id.recycler2);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(linearLayoutManager);

        ((DefaultItemAnimator) recyclerView2.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                view.getId();
            }
        });
    }

    /**
     * 移动到指定的位置
     */
    private void moveToPosition(int position) {
        //先从RecyclerView的LayoutManager中获取头部和尾部的View的位置
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (position <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerView2.scrollToPosition(position);
        } else if (position <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int movePosition = position - firstItem;
            int top = recyclerView2.getChildAt(movePosition).getTop();
            recyclerView2.scrollBy(0, top);
        } else {
            recyclerView2.scrollToPosition(position);

        }
    }


    public void setAddClick(AddItemWidget.OnAddClick onAddClick, final BaseQuickAdapter.OnItemChildClickListener onCliClickListener) {
        // foodBeanList is null on the first call, so the adapter starts empty until setViewData
        // supplies a list.
        foodAdapter = new FoodAdapter(foodBeanList, onAddClick);
        foodAdapter.bindToRecyclerView(recyclerView2);
        foodAdapter.setOnItemChildClickListener(onCliClickListener);
        recyclerView2.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public void setViewData(List<FoodBean> foodBeanList) {
        this.foodBeanList = foodBeanList;
        foodAdapter.setNewData(this.foodBeanList);
        foodAdapter.notifyDataSetChanged();

    }
}
