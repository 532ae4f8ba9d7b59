/*
 * Shows one of two cooperation entry screens, chosen by an integer index passed in the arguments,
 * by labelling the apply button and opening the matching cooperation activity with the
 * account-apply bean. initView reads the index, and initData then uses it for the label and the
 * click routing, so initView must have run first. setViewData supplies the bean and fills the tips
 * text from its HTML. It needs the views already bound, and until it is called the button does
 * nothing.
 */
package com.tx.wljy.mine.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.AccountApplyBean;
import com.tx.wljy.R;
import com.tx.wljy.mine.activity.AdvCooperationActivity;
import com.tx.wljy.mine.activity.BusinessCooperationActivity;

public class AdvFragment extends BaseFragment {
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    /**
     * 1 selects advertising cooperation and 2 selects business cooperation; any other value keeps
     * the layout's own label and makes clicks do nothing.
     */
    private int index = 0;
    private AccountApplyBean accountApplyBean;

    public static AdvFragment newInstance(int index) {
        AdvFragment fragment = new AdvFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        index = getArguments().getInt("index");
    }

    @Override
    protected void initData() {
        switch (index) {
            case 1:
                applyTv.setText("开始广告合作");
                break;
            case 2:
                applyTv.setText("申请服务商合作");
                break;
        }
        applyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setViewData has supplied a bean are ignored.
                if (accountApplyBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", accountApplyBean);
                    switch (index) {
                        case 1:
                            go2Activity(AdvCooperationActivity.class, bundle);

                            break;
                        case 2:
                            go2Activity(BusinessCooperationActivity.class, bundle);
                            break;
                    }
                }
            }
        });
    }

    public void setViewData(AccountApplyBean bean) {
        accountApplyBean = bean;
        tipsTv.setText(Html.fromHtml(bean.getTip1()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adv_fragment;
    }
}
