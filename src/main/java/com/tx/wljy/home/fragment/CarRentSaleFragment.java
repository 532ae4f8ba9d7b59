/*
 * Lists parking spaces of one property, either for sale or for rent, and opens a details screen
 * when a row is tapped. newInstance packs the mode and property id into arguments. initAdapter
 * reads them, builds CarRentSaleAdapter with them and registers this fragment as its click
 * listener. onItemClick then forwards the tapped item's id, the property id and the mode, with a
 * title that depends on the mode.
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
import com.tx.wljy.home.activity.CarRentalSaleDetailsActivity;
import com.tx.wljy.home.adapter.CarRentSaleAdapter;

public class CarRentSaleFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener{
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private int mType = 0;//1 车位出售 2 车位出租
    /**
     * Replaced in initAdapter by the argument value, which getString returns as null if the key
     * was never put.
     */
    private String propertyId="";

    public static CarRentSaleFragment newInstance(int mType,String propertyId) {
        CarRentSaleFragment fragment = new CarRentSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",mType);
        bundle.putString("propertyId",propertyId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initAdapter() {
        // getInt yields 0 when the key is missing. No switch case in onItemClick matches 0, so
        // taps would then do nothing.
        mType=getArguments().getInt("type");
        propertyId=getArguments().getString("propertyId");
        adapter = new CarRentSaleAdapter(getActivity(), mLRecyclerView,propertyId,mType);
        // Registering here means clicks arrive only after the adapter is built.
        adapter.setOnItemClickListener(this);
    }

    /**
     * Only modes 1 and 2 open CarRentalSaleDetailsActivity. Any other value, including the default
     * 0, leaves the tap without effect.
     */
    @Override
    public void onItemClick(Object item, int position) {
        // The cast assumes the adapter delivers RentSaleBean items; any other type throws
        // ClassCastException.
        RentSaleBean bean = (RentSaleBean) item;
        Bundle bundle = new Bundle();
        switch (mType){
            case 1:
                bundle.putString("title", "车位出售信息");
                bundle.putString("id", bean.getId());
                bundle.putString("propertyId",propertyId);
                // The mode is passed on so the details screen knows whether it shows a sale or a
                // rental, matching the title set above.
                bundle.putInt("type",mType);
                go2Activity(CarRentalSaleDetailsActivity.class, bundle);
                break;
            case 2:
                bundle.putString("title", "车位出租信息");
                bundle.putString("id", bean.getId());
                bundle.putString("propertyId",propertyId);
                bundle.putInt("type",mType);
                go2Activity(CarRentalSaleDetailsActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.property_list_activity;
    }
}
