/*
 * Entry screen with four buttons for publishing a house or car sale or rental for one propertyId.
 * Each click opens HouseRentalSaleActivity or CarRentalSaleActivity with a title, a type of 1 for
 * sale or 2 for rental, and the propertyId. Each time the fragment is both visible and resumed,
 * onMyResume enables or greys out all four buttons according to the owner certification flag in
 * CacheManager. setUserVisibleHint and onResume together decide when that happens.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.utils.CacheManager;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.CarRentalSaleActivity;
import com.tx.wljy.home.activity.HouseRentalSaleActivity;

public class RentalSaleFragment extends BaseFragment {
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.house_sale_tv)
    TextView houseSaleTv;
    @BindView(R.id.house_rental_tv)
    TextView houseRentalTv;
    @BindView(R.id.car_sale_tv)
    TextView carSaleTv;
    @BindView(R.id.car_rental_tv)
    TextView carRentalTv;
    @BindView(R.id.apply_ray)
    RelativeLayout applyRay;

    /**
     * Set when the fragment becomes visible before it is resumed, so that onResume can run the
     * postponed onMyResume.
     */
    private boolean isWaitingForOnMyResume = false;

    private String propertyId = "";

    public static RentalSaleFragment newInstance(String propertyId) {
        RentalSaleFragment rentalSaleFragment = new RentalSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("propertyId", propertyId);
        rentalSaleFragment.setArguments(bundle);
        return rentalSaleFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rental_sale_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Requires the arguments set by newInstance; getArguments() returns null otherwise and
        // this line throws.
        propertyId = getArguments().getString("propertyId");
    }

    /**
     * Example: tapping car_rental_tv sends type 2 with the car rental title to
     * CarRentalSaleActivity. Clicks reach this method only while the buttons are clickable, and
     * onMyResume turns clicking off when the owner is not certified.
     */
    @OnClick({R.id.house_sale_tv, R.id.house_rental_tv, R.id.car_sale_tv, R.id.car_rental_tv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.house_sale_tv:
                bundle.putString("title", "发布房屋出售信息");
                bundle.putInt("type", 1);
                bundle.putString("propertyId",propertyId);
                go2Activity(HouseRentalSaleActivity.class, bundle);
                break;
            case R.id.house_rental_tv:
                bundle.putString("title", "发布房屋出租信息");
                bundle.putString("propertyId",propertyId);
                bundle.putInt("type", 2);
                go2Activity(HouseRentalSaleActivity.class, bundle);
                break;
            case R.id.car_sale_tv:
                bundle.putString("title", "发布车位出售信息");
                bundle.putInt("type", 1);
                bundle.putString("propertyId",propertyId);
                go2Activity(CarRentalSaleActivity.class, bundle);
                break;
            case R.id.car_rental_tv:
                bundle.putString("title", "发布车位出租信息");
                bundle.putString("propertyId",propertyId);
                bundle.putInt("type", 2);
                go2Activity(CarRentalSaleActivity.class, bundle);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isResumed()) {
                onMyResume();
            } else {
                isWaitingForOnMyResume = true;
            }
        } else {
            if (isResumed()) {
                onMyPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the call, so each postponed request triggers only one
        // onMyResume; a resume with no pending request does nothing here.
        if (isWaitingForOnMyResume) {
            isWaitingForOnMyResume = false;
            onMyResume();
        }
    }

    @Override
    public void onMyResume() {
        // The check runs again on every visible resume, so a change in the cached certification
        // shows the next time the fragment comes into view. Certified hides the tip and makes the
        // buttons click_btn_bg and clickable. Uncertified shows the tip and makes them
        // unclick_btn_bg and not clickable.
        if(CacheManager.getInstance().getOwnerCertification()){
            tipsTv.setVisibility(View.GONE);
            houseSaleTv.setBackgroundResource(R.drawable.click_btn_bg);
            houseRentalTv.setBackgroundResource(R.drawable.click_btn_bg);
            carSaleTv.setBackgroundResource(R.drawable.click_btn_bg);
            carRentalTv.setBackgroundResource(R.drawable.click_btn_bg);
            houseSaleTv.setClickable(true);
            houseRentalTv.setClickable(true);
            carSaleTv.setClickable(true);
            carRentalTv.setClickable(true);
        }else{
            tipsTv.setVisibility(View.VISIBLE);
            houseSaleTv.setBackgroundResource(R.drawable.unclick_btn_bg);
            houseRentalTv.setBackgroundResource(R.drawable.unclick_btn_bg);
            carSaleTv.setBackgroundResource(R.drawable.unclick_btn_bg);
            carRentalTv.setBackgroundResource(R.drawable.unclick_btn_bg);
            houseSaleTv.setClickable(false);
            houseRentalTv.setClickable(false);
            carSaleTv.setClickable(false);
            carRentalTv.setClickable(false);
        }

    }

    /**
     * Left empty: hiding the fragment changes no state here.
     */
    @Override
    public void onMyPause() {
    }


}
