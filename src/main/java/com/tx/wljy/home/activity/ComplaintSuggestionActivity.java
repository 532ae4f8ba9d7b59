package com.tx.wljy.home.activity;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.ComplaintSuggestionFragment;
import com.tx.wljy.home.fragment.ComplaintSuggestionListFragment;

/**
 * 投诉建议：提交、我的、全部；提交后转到“我的”并刷新
 */
public class ComplaintSuggestionActivity extends TabsFragmentActivity {
    private ComplaintSuggestionListFragment mineListFragment;

    @Override
    protected String getTitleText() {
        return "投诉建议";
    }

    @Override
    protected int getTitleArray() {
        return R.array.complaint_suggestion;
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        int type = getIntent().getIntExtra("type", 1);
        if (index == 0) {
            return ComplaintSuggestionFragment.newInstance(propertyId, type);
        }
        ComplaintSuggestionListFragment fragment = ComplaintSuggestionListFragment.newInstance(propertyId, type, index == 1 ? 1 : 0, index);
        if (index == 1) {
            mineListFragment = fragment;
        }
        return fragment;
    }

    /** 提交成功后看“我的” */
    public void setCurrentItem() {
        setCurrentPage(1);
        mineListFragment.setLoadRequest();
    }
}
