package com.tx.wljy.home.activity;

import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.bean.AddressItemBean;
import com.hx.frame.event.RefreshListFragmentEvent;
import com.hx.frame.event.SelectAddressEvent;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.AddressAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选收货地址：点一条交回确认订单
 */
public class AddressListActivity extends BaseListActivity {

    @Override
    protected int getLayoutId2() {
        return R.layout.circle_hotspot_fragment;
    }

    @Override
    public void initAdapter() {
        AddressAdapter addressAdapter = new AddressAdapter(this, mLRecyclerView, this);
        addressAdapter.setItemClickListener(new AddressAdapter.onItemClickListener() {
            @Override
            public void onItemClick(AddressItemBean bean, int pos) {
                // The chosen address goes back through EventBus rather than setResult, so the
                // order screen must be subscribed.
                EventBus.getDefault().post(new SelectAddressEvent(bean));
                finish();
            }
        });
        adapter = addressAdapter;
    }

    @Override
    protected void initTitle() {
        setTitle("选择收货地址");
    }

    /**
     * Reloads when an address is changed elsewhere.
     */
    @Subscribe
    public void onEvent(RefreshListFragmentEvent event) {
        startRefresh();
    }
}
