/*
 * Shows the delivery-address list through the base list fragment, with AddressAdapter supplying
 * the rows and a button that opens the add-address screen. The first load is moved from creation
 * to the first resume, and later reloads come from RefreshListFragmentEvent.
 */
package com.tx.wljy.shopping.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.event.RefreshListFragmentEvent;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.AddAddressActivity;
import com.tx.wljy.home.adapter.AddressAdapter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 收货地址列表
 */

public class AddressListFragment extends BaseListFragment {

    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    public static AddressListFragment newInstance() {
        AddressListFragment fragment = new AddressListFragment();
        return fragment;
    }

    @Override
    public void initAdapter() {
        isRequestWhenOnCreate = false;//默认在onCreate时的请求取消，改为在onResume里进行请求
        adapter = new AddressAdapter(getActivity(), mLRecyclerView, this);
    }

    //onResume之后调用
    @Override
    public void onMyResume() {
        // isRequestWhenOnCreate also serves as a "first load done" flag. It stays false only until
        // the first resume, so later resumes skip the reload, and further refreshes rely on the
        // event handler below.
        if (!isRequestWhenOnCreate) {
            startRefresh();
            isRequestWhenOnCreate = true;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.address_list_activity;
    }

    @OnClick(R.id.add_address_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address_tv:
                // The value 0 goes to AddAddressActivity under the key "type".
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                go2Activity(AddAddressActivity.class, bundle);
                break;
        }
    }


    @Subscribe
    public void onEvent(RefreshListFragmentEvent event) {
        // Any RefreshListFragmentEvent delivered here reloads the whole list from the start,
        // whether or not this page is the one on screen.
        startRefresh();
    }
}
