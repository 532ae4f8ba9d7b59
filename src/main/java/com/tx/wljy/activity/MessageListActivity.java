package com.tx.wljy.activity;

import com.hx.frame.base.list.BaseListActivity;
import com.tx.wljy.R;
import com.tx.wljy.adapter.MessageAdapter;

/**
 * 系统消息，type 区分首页、健康、资讯、客服
 */
public class MessageListActivity extends BaseListActivity {

    @Override
    protected int getLayoutId2() {
        return R.layout.circle_hotspot_fragment;
    }

    @Override
    public void initAdapter() {
        adapter = new MessageAdapter(this, mLRecyclerView, getIntent().getIntExtra("type", 1));
    }

    @Override
    protected void initTitle() {
        setTitle(getIntent().getStringExtra("title"));
    }
}
