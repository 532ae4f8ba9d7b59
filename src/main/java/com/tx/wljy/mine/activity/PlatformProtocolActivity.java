/*
 * Lists platform agreements in a recycler view and opens the tapped one in WebActivity, passing
 * its name and URL. The loading and list plumbing come from BaseListActivity; this class supplies
 * the title, the adapter, the layout and the item tap handling.
 */
package com.tx.wljy.mine.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tx.wljy.activity.WebActivity;
import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.PlatformProtocolItem;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.mine.adapter.PlatformProtocolAdapter;
import com.tx.wljy.utils.AppUtils;

/**
 * 平台协议
 */
public class PlatformProtocolActivity extends BaseListActivity implements BaseListAdapter.OnItemClickListener {


    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.nullLayout)
    NullLayout nullLayout;

    @Override
    protected void initTitle() {
        setTitle("平台协议");
    }

    @Override
    public void initAdapter() {
        // Registers this activity as the item listener so taps arrive in onItemClick.
        adapter = new PlatformProtocolAdapter(this,lRecyclerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(Object o, int i) {
        // The cast assumes the adapter hands over PlatformProtocolItem objects; a null item is
        // ignored and nothing opens.
        PlatformProtocolItem item = (PlatformProtocolItem) o;
        if (item != null) {
            Bundle bundle = new Bundle();
            // The page is passed as a Bundle with the keys "title" (the item's name) and "url".
            bundle.putString("title",item.getName());
            bundle.putString("url",item.getUrl());
            AppUtils.getInstance().go2Activity(this, WebActivity.class,bundle);
        }
    }

    @Override
    protected int getLayoutId2() {
        // This layout must contain lRecyclerView and nullLayout, because the binding requires both
        // ids.
        return R.layout.platform_protocol_activity;
    }


}
