package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.home.fragment.PropertyListFragment;

/**
 * 物业公告
 */
public class PropertyNoticeActivity extends TitleFragmentActivity {

    @Override
    protected String getTitleText() {
        return "物业公告";
    }

    @Override
    protected BaseFragment createFragment() {
        // Reads "propertyId" from the intent itself because this page does not extend
        // TabsFragmentActivity. Category "1" is used with kind 1.
        return PropertyListFragment.newInstance(getIntent().getStringExtra("propertyId"), "1", 1, getTitleText());
    }
}
