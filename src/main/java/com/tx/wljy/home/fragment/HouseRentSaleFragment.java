/*
 * Shows a list of rent or sale listings for one property and opens a detail screen when a row is
 * tapped. newInstance stores the type and property id in the arguments bundle. initAdapter reads
 * them back and passes them, with the base class's mLRecyclerView, to HouseRentSaleAdapter, then
 * registers this fragment as the row click listener. onItemClick forwards the tapped row's id,
 * with the same type and property id, to HouseRentalSaleDetailsActivity.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.RentSaleBean;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.HouseRentalSaleDetailsActivity;
import com.tx.wljy.home.adapter.HouseRentSaleAdapter;

public class HouseRentSaleFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener {

    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;//空显示
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    /**
     * Read from the arguments in initAdapter. Only 1 and 2 lead anywhere on a row tap; any other
     * value makes taps do nothing.
     */
    private int mType = 0;//1出售，2出租
    private String propertyId = "";

    /**
     * Values go through setArguments rather than fields so that Android can restore them when it
     * recreates the fragment.
     */
    public static HouseRentSaleFragment newInstance(int type, String propertyId) {
        HouseRentSaleFragment fragment = new HouseRentSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("propertyId", propertyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.property_list_activity;
    }

    @Override
    public void initAdapter() {
        // Depends on newInstance having set the arguments; a fragment built another way has no
        // bundle here.
        propertyId = getArguments().getString("propertyId");
        mType = getArguments().getInt("type");
        adapter = new HouseRentSaleAdapter(getActivity(), mLRecyclerView, propertyId, mType);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(Object o, int i) {
        // The cast assumes every adapter item is a RentSaleBean.
        RentSaleBean bean = (RentSaleBean) o;
        Bundle bundle = new Bundle();
        // The two cases put the same extras and differ only in the title: 1 gets the sale title, 2
        // the rental title.
        switch (mType) {
            case 1:
                bundle.putString("title", "房屋出售信息");
                bundle.putString("id", bean.getId());
                bundle.putString("propertyId", propertyId);
                bundle.putInt("type", mType);
                go2Activity(HouseRentalSaleDetailsActivity.class, bundle);
                break;
            case 2:
                bundle.putString("title", "房屋出租信息");
                bundle.putString("id", bean.getId());
                bundle.putString("propertyId", propertyId);
                bundle.putInt("type", mType);
                go2Activity(HouseRentalSaleDetailsActivity.class, bundle);
                break;
        }
    }

}
