package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.home.fragment.BuessCommentListFragment;

/**
 * 商家的评价
 */
public class BuessCommentListActivity extends TitleFragmentActivity {

    @Override
    protected String getTitleText() {
        return "商家评价";
    }

    @Override
    protected BaseFragment createFragment() {
        return BuessCommentListFragment.newInstance(0, getIntent().getStringExtra("shopping_id"), getIntent().getIntExtra("orderType", 3));
    }
}
