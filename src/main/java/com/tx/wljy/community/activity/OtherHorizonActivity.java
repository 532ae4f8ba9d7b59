package com.tx.wljy.community.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.R;
import com.tx.wljy.community.fragment.MyDynamicsFragment;
import com.zk.titleView.TitleView;

/**
 * 他人的视界：他的圈子和动态
 */
public class OtherHorizonActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.other_horizon_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Add the fragment only on first creation. After recreation the fragment manager restores
        // it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            // The user whose dynamics are shown comes from the "user_id" extra. A missing extra
            // passes null.
            MyDynamicsFragment fragment = MyDynamicsFragment.newInstance(1, getIntent().getStringExtra("user_id"));
            fragment.setUserVisibleHint(true); // shown alone: its lazy load starts on resume
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void initData() {
    }
}
