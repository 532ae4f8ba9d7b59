package com.tx.wljy.home.activity;

import android.content.Intent;

import com.hx.frame.api.Constants;
import com.hx.frame.bean.ImageItemBean;
import com.zhihu.matisse.Matisse;

import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.ComplaintSuggestionFragment;
import com.tx.wljy.home.fragment.ComplaintSuggestionListFragment;

/**
 * 投诉建议：提交、我的、全部；提交后转到“我的”并刷新
 */
public class ComplaintSuggestionActivity extends TabsFragmentActivity {
    private ComplaintSuggestionListFragment mineListFragment;
    private ComplaintSuggestionListFragment allListFragment;
    private ComplaintSuggestionFragment submitFragment;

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
        // The "type" extra defaults to 1 and is passed unchanged to all three pages.
        int type = getIntent().getIntExtra("type", 1);
        if (index == 0) {
            submitFragment = ComplaintSuggestionFragment.newInstance(propertyId, type);
            return submitFragment;
        }
        // Page 1 ("mine") gets flag 1 and page 2 ("all") gets 0. The page index is passed as well.
        ComplaintSuggestionListFragment fragment = ComplaintSuggestionListFragment.newInstance(propertyId, type, index == 1 ? 1 : 0, index);
        if (index == 1) {
            mineListFragment = fragment;
        } else {
            allListFragment = fragment;
        }
        return fragment;
    }

    /** 提交成功后看“我的”，“全部”也刷新 */
    public void setCurrentItem() {
        // Call only after the tabs are built, since both list fields are set in createFragment.
        setCurrentPage(1);
        mineListFragment.setLoadRequest();
        allListFragment.setLoadRequest();
    }

    /** 拍照或相册选的图交给提交页 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 273 takes its image from Constants.picPath and ignores data. Request 546 reads
        // the paths Matisse put into data.
        if (resultCode == RESULT_OK && requestCode == 273) {
            submitFragment.setImageAdapter(new ImageItemBean(Constants.picPath));
        } else if (resultCode == RESULT_OK && requestCode == 546 && data != null) {
            submitFragment.setImageAdapter(Matisse.obtainPathResult(data));
        }
    }
}
