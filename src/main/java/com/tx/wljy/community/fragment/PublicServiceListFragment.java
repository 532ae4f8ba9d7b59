/*
 * Shows a page whose only behaviour is setting type 1 on its NullLayout in initView; initData is
 * empty, so nothing is loaded.
 */
package com.tx.wljy.community.fragment;

import butterknife.BindView;

import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;

public class PublicServiceListFragment extends BaseFragment {
    @BindView(R.id.nullLayout)
    NullLayout nullLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.publish_service_list_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        nullLayout.setNullLayoutType(1);
    }

    public static PublicServiceListFragment newInstance() {
        return new PublicServiceListFragment();
    }
}
