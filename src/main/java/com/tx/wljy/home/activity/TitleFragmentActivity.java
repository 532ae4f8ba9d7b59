package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.base.fragment.BaseFragment;
import com.tx.wljy.R;
import com.zk.titleView.TitleView;

/**
 * 标题栏下放一个 Fragment 的页面
 */
public abstract class TitleFragmentActivity extends BaseFragmentActivity {
    /**
     * The layout must contain this title view and a view_fragment container, because initView and
     * initData both look them up.
     */
    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.property_notice_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setTitle(getTitleText());
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // replace() is used rather than add(), so running this again swaps the fragment instead of
        // stacking a second one over it.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_fragment, createFragment()).commit();
    }

    protected abstract String getTitleText();

    protected abstract BaseFragment createFragment();
}
