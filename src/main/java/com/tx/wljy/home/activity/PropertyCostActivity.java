package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.PropertyListFragment;

/**
 * 物业费用：物业发布的 物业费与停车费公示
 */
public class PropertyCostActivity extends TabsFragmentActivity {
    /** 各页的分类 id */
    private static final String[] INDEXES = {"12", "16"};

    @Override
    protected String getTitleText() {
        return "物业费用";
    }

    @Override
    protected int getTitleArray() {
        return R.array.property_cost;
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        // INDEXES has two entries, so R.array.property_cost must not have more than two titles.
        return PropertyListFragment.newInstance(propertyId, INDEXES[index], 1, title);
    }
}
