package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.PropertyTenderingFragment;
import com.tx.wljy.home.fragment.TenderingServerFragment;

/**
 * 招标服务：招标公告（可报名竞标）与已报名的竞标单位（报名后刷新）
 */
public class PropertyTenderingActivity extends TabsFragmentActivity {

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int getTitleArray() {
        return R.array.property_tendering;
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        String businessId = getIntent().getStringExtra("businessId");
        // Only page 0 uses the "index" and "type" extras (type defaults to 2) and the page title.
        // Page 1 needs only businessId.
        return index == 0 ? PropertyTenderingFragment.newInstance(businessId, getIntent().getStringExtra("index"),
                getIntent().getIntExtra("type", 2), getTitleText()) : TenderingServerFragment.newInstance(businessId);
    }
}
