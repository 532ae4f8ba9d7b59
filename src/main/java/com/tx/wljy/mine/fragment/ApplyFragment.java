/*
 * Shows one of five platform account application entries, chosen by an integer index from the
 * arguments, by labelling the apply button and opening the matching application activity with the
 * account-apply bean. initView reads the index, and initData uses it for the label and the click
 * routing, so the index must be read first. setViewData stores the bean and renders its first tip
 * as HTML. It needs bound views and a non-null bean, and until it runs clicks do nothing.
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
import com.tx.wljy.mine.activity.FreshAccountApplyActivity;
import com.tx.wljy.mine.activity.OwnerAccountApplyActivity;

public class ApplyFragment extends BaseFragment {
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    /**
     * Valid values are 1 to 5; any other value keeps the layout's label and makes clicks do
     * nothing.
     */
    private int index = 0;
    private AccountApplyBean accountApplyBean;

    public static ApplyFragment newInstance(int index) {
        ApplyFragment fragment = new ApplyFragment();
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
                applyTv.setText("开通商业物业服务平台账号");
                break;
            case 2:
                applyTv.setText("联合开通业主服务/物业服务平台账号");
                break;
            case 3:
                applyTv.setText("开通生鲜服务平台账号");
                break;
            case 4:
                applyTv.setText("开通社交电商服务平台账号");
                break;
            case 5:
                applyTv.setText("开通企业服务平台账号");
                break;
        }
        applyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click made before setViewData has stored a bean is ignored.
                if (accountApplyBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", accountApplyBean);
                    // Index 2 opens the owner application screen with only the bean. Every other
                    // valid index opens the shared fresh-account screen with a title equal to the
                    // button label and an ordertype equal to the index; for example, index 4 sends
                    // ordertype 4.
                    switch (index) {
                        case 1:
                            bundle.putString("title", "开通商业物业服务平台账号");
                            bundle.putInt("ordertype", 1);
                            go2Activity(FreshAccountApplyActivity.class, bundle);
                            break;
                        case 2:
                            go2Activity(OwnerAccountApplyActivity.class, bundle);
                            break;
                        case 3:
                            bundle.putString("title", "开通生鲜服务平台账号");
                            bundle.putInt("ordertype", 3);
                            go2Activity(FreshAccountApplyActivity.class, bundle);
                            break;
                        case 4:
                            bundle.putString("title", "开通社交电商服务平台账号");
                            bundle.putInt("ordertype", 4);
                            go2Activity(FreshAccountApplyActivity.class, bundle);
                            break;
                        case 5:
                            bundle.putString("title", "开通企业服务平台账号");
                            bundle.putInt("ordertype", 5);
                            go2Activity(FreshAccountApplyActivity.class, bundle);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Replacing the bean later also changes what the next click sends.
     */
    public void setViewData(AccountApplyBean bean) {
        accountApplyBean = bean;
        tipsTv.setText(Html.fromHtml(bean.getTip1()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_apply_fragment;
    }
}
