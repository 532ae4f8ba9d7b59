package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.PropertyListFragment;

/**
 * 水电气：物业发布的 水、电、气通知
 */
public class HydroelectricityActivity extends TabsFragmentActivity {
    /** 各页的分类 id */
    private static final String[] INDEXES = {"9", "10", "11"};

    @Override
    protected String getTitleText() {
        return "水电气";
    }

    @Override
    protected int getTitleArray() {
        return R.array.hydroelectricity;
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        // INDEXES needs one entry for each title in R.array.hydroelectricity. A longer title array
        // throws ArrayIndexOutOfBoundsException here.
        return PropertyListFragment.newInstance(propertyId, INDEXES[index], 1, title);
    }
}
