package com.tx.wljy.home.activity;

import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.BuessServiceItem;
import com.hx.frame.event.CollectionSelectEvent;
import com.tx.wljy.R;
import com.tx.wljy.community.adapter.BuessCollectionAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏的商家：选一家后回到商家页显示它
 */
public class BuessCollectionListActivity extends BaseListActivity implements BaseListAdapter.OnItemClickListener {
    private int type;

    @Override
    protected int getLayoutId2() {
        return R.layout.circle_hotspot_fragment;
    }

    @Override
    public void initAdapter() {
        // The type defaults to 3. It is read before the adapter is built and is sent back with the
        // choice, so the receiver knows which kind was picked.
        type = getIntent().getIntExtra("type", 3);
        adapter = new BuessCollectionAdapter(this, mLRecyclerView, type);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initTitle() {
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void onItemClick(Object bean, int position) {
        // Items must be BuessServiceItem, or the cast throws.
        EventBus.getDefault().post(new CollectionSelectEvent((BuessServiceItem) bean, type));
        finish();
    }
}
