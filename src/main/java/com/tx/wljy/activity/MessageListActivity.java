package com.tx.wljy.activity;

import android.os.Bundle;

import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.MessageItemBean;
import com.tx.wljy.R;
import com.tx.wljy.adapter.MessageAdapter;

/**
 * 系统消息，type 区分首页、健康、资讯、客服；点一条打开它的页面
 */
public class MessageListActivity extends BaseListActivity implements BaseListAdapter.OnItemClickListener {

    @Override
    protected int getLayoutId2() {
        return R.layout.circle_hotspot_fragment;
    }

    @Override
    public void initAdapter() {
        // type defaults to 1 when the intent has none.
        adapter = new MessageAdapter(this, mLRecyclerView, getIntent().getIntExtra("type", 1));
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initTitle() {
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void onItemClick(Object bean, int position) {
        // Items are MessageItemBean. The page address goes to WebActivity under "url".
        MessageItemBean item = (MessageItemBean) bean;
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getTitle());
        bundle.putString("url", item.getSingpage());
        go2Activity(WebActivity.class, bundle);
    }
}
