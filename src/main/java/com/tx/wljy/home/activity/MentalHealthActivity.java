package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.home.fragment.PropertyListFragment;

/**
 * 心理健康：平台发布的健康资讯（健康类 4，心理为 3）
 */
public class MentalHealthActivity extends TitleFragmentActivity {

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected BaseFragment createFragment() {
        // No property id, since the content is platform-wide. Category "3" is used with kind 4.
        return PropertyListFragment.newInstance("", "3", 4, getTitleText());
    }
}
