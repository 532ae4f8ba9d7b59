package com.tx.wljy.activity;

import android.view.View;
import android.widget.EditText;

import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.TabsFragmentActivity;
import com.tx.wljy.home.fragment.SearchListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：按用户、生鲜、商业、企业分页列出结果
 */
public class SearchListActivity extends TabsFragmentActivity {
    private final List<SearchListFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.search_list_activity;
    }

    @Override
    protected String getTitleText() {
        return "搜索";
    }

    @Override
    protected int getTitleArray() {
        return R.array.search_type;
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        // Kept in creation order so a search reaches every tab created so far.
        SearchListFragment fragment = SearchListFragment.newInstance(index);
        fragments.add(fragment);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        final EditText searchEt = (EditText) findViewById(R.id.search_et);
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchEt.getText().toString().trim();
                // Empty, blank or "null" input stops here.
                if (StringUtils.isEmpty(keyword)) {
                    showMessage("请输入搜索内容", 2);
                    return;
                }
                // Every tab gets the same keyword, not just the visible one.
                for (SearchListFragment fragment : fragments) {
                    fragment.setSearchContent(keyword);
                }
            }
        });
    }
}
