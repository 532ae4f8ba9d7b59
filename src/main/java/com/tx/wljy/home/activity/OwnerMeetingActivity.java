/*
 * Shows the "业主大会" list screen by placing a PropertyListFragment in this activity's container. The
 * property id from the intent is passed to the fragment together with the fixed arguments "2", 2
 * and the title. The back arrow finishes the activity. It uses the same layout as
 * OwnerNoticeActivity and differs only in the fragment arguments and titles.
 */
package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.PropertyListFragment;
import com.zk.titleView.TitleView;

public class OwnerMeetingActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    private String propertyId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initData passes this value to the fragment, so it is read here first; it is null when
        // the extra is missing.
        propertyId = getIntent().getStringExtra("propertyId");
        titleView.setTitle("业主大会");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // replace puts a single PropertyListFragment into view_fragment, tagged with its class
        // name.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_fragment, PropertyListFragment.newInstance(propertyId, "2", 2,"业主大会"),
                PropertyListFragment.class.getName()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.property_notice_activity;
    }
}
