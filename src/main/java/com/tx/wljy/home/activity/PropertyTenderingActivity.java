package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.home.fragment.PropertyTenderingFragment;

/**
 * 招标服务
 */
public class PropertyTenderingActivity extends TitleFragmentActivity {

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected BaseFragment createFragment() {
        return PropertyTenderingFragment.newInstance(getIntent().getStringExtra("businessId"),
                getIntent().getStringExtra("index"), getIntent().getIntExtra("type", 2), getTitleText());
    }
}
