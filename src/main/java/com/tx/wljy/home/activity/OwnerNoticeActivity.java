/*
 * Shows the "公告通知" list screen by placing a PropertyListFragment in this activity's container. The
 * property id from the intent is passed to the fragment together with the fixed arguments "1", 2
 * and the title. The back arrow finishes the activity. The layout is shared with
 * OwnerMeetingActivity, which differs only in the fragment arguments and titles.
 */
package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.PropertyListFragment;
import com.zk.titleView.TitleView;

/**
 * 业主公告
 */
public class OwnerNoticeActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    private String propertyId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read here so initData can pass it to the fragment; it is null when the "propertyId"
        // extra is missing.
        propertyId = getIntent().getStringExtra("propertyId");
        titleView.setTitle("公告通知");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Replacing the fragment keeps a single PropertyListFragment in view_fragment, tagged with
        // its class name.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_fragment, PropertyListFragment.newInstance(propertyId, "1", 2,"公告通知"),
                PropertyListFragment.class.getName()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.property_notice_activity;
    }
}
