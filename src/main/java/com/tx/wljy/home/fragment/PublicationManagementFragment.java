/*
 * A list fragment tied to one propertyId that opens a detail screen when an item is tapped.
 * newInstance stores the id in the arguments. initAdapter reads it back, builds a
 * PublicationManagementAdapter with it and registers this fragment as the item click listener.
 * onItemClick then routes each item by its house_park and type values.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.PublicationManageBean;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.CarRentalSaleDetailsActivity;
import com.tx.wljy.home.activity.HouseRentalSaleDetailsActivity;
import com.tx.wljy.home.adapter.PublicationManagementAdapter;

public class PublicationManagementFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener {

    @BindView(R.id.nullLayout)
    NullLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    /**
     * Copied from the arguments in initAdapter and forwarded to every detail screen opened from
     * onItemClick.
     */
    private String propertyId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.list_activity;
    }

    public static PublicationManagementFragment newInstance(String propertyId) {
        PublicationManagementFragment listSubFragment = new PublicationManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("propertyId", propertyId);
        listSubFragment.setArguments(bundle);
        return listSubFragment;
    }

    @Override
    public void initAdapter() {
        this.propertyId = getArguments().getString("propertyId");
        adapter = new PublicationManagementAdapter(getActivity(), lRecyclerView, propertyId, this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * A house_park of 1 opens HouseRentalSaleDetailsActivity, and any other value opens
     * CarRentalSaleDetailsActivity. Within each, type 1 picks the sale title and any other type
     * picks the rental title. Every branch sends title, id and propertyId. Example: house_park 2
     * with type 1 opens CarRentalSaleDetailsActivity with the car sale title.
     */
    @Override
    public void onItemClick(Object itemT, int position) {
        // An item that is not a PublicationManageBean throws ClassCastException here; a null item
        // passes the cast and is skipped by the check below.
        PublicationManageBean bean = (PublicationManageBean)itemT;
        Bundle bundle = new Bundle();
        if(bean != null){
            if(bean.getHouse_park() == 1){
                if(bean.getType()==1){
                    bundle.putString("title","房屋出售");
                    bundle.putString("id", bean.getId());
                    bundle.putString("propertyId", propertyId);
                    go2Activity(HouseRentalSaleDetailsActivity.class,bundle);
                }else{
                    bundle.putString("title","房屋出租");
                    bundle.putString("id", bean.getId());
                    bundle.putString("propertyId", propertyId);
                    go2Activity(HouseRentalSaleDetailsActivity.class,bundle);
                }
            }else{
                if(bean.getType()==1){
                    bundle.putString("title","车位出售");
                    bundle.putString("id", bean.getId());
                    bundle.putString("propertyId", propertyId);
                    go2Activity(CarRentalSaleDetailsActivity.class,bundle);
                }else{
                    bundle.putString("title","车位出租");
                    bundle.putString("id", bean.getId());
                    bundle.putString("propertyId", propertyId);
                    go2Activity(CarRentalSaleDetailsActivity.class,bundle);
                }
            }
        }
    }
}
