/*
 * Settings screen whose back arrow closes the activity and whose blacklist row opens
 * BlackListActivity.
 */
package com.tx.wljy.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.R;
import com.tx.wljy.chart.activity.BlackListActivity;
import com.zk.titleView.TitleView;

/**
 * 设置
 */
public class SettingActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title bar's left button just finishes this screen.
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initData() {

    }

    @OnClick({ R.id.blacklist_ray})
    public void onViewClicked(View view) {
        // Only the blacklist row is wired to this method, so it is the only case handled; other
        // ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.blacklist_ray:
                go2Activity(BlackListActivity.class);
                break;
        }
    }
}
