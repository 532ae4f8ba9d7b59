/*
 * Hosts one PropertyListFragment under a title bar and passes along the type, index, title and
 * business id the screen was launched with. initView reads those extras and wires the back button.
 * initData then builds the fragment from the same fields, so it relies on initView having run
 * first.
 */
package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.PropertyListFragment;
import com.zk.titleView.TitleView;

public class HealthyNoticeServersActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;

    private int type =0;

    private String businessId = "";

    private String index;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.property_notice_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras give 0 for type and null for the strings, and those values go to the
        // fragment unchanged.
        type = getIntent().getIntExtra("type",0);
        index = getIntent().getStringExtra("index");
        title = getIntent().getStringExtra("title");
        businessId = getIntent().getStringExtra("businessId");
        titleView.setTitle(title);

        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        // replace swaps out any fragment already in view_fragment, and the class-name tag
        // identifies it in the fragment manager.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.view_fragment, PropertyListFragment.newInstance(businessId,index,type,title), PropertyListFragment.class.getName())
                .commit();
    }


}
