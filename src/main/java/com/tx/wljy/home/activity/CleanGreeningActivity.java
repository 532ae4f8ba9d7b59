package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.PropertyListFragment;

/**
 * 清洁绿化：物业发布的 保洁、绿化与消杀公告
 */
public class CleanGreeningActivity extends TabsFragmentActivity {
    /** 各页的分类 id */
    private static final String[] INDEXES = {"2", "3", "4"};

    @Override
    protected String getTitleText() {
        return "清洁绿化";
    }

    @Override
    protected int getTitleArray() {
        return R.array.clean_greening;
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        // INDEXES needs one entry for each title in R.array.clean_greening. A longer title array
        // throws ArrayIndexOutOfBoundsException here.
        return PropertyListFragment.newInstance(propertyId, INDEXES[index], 1, title);
    }
}
