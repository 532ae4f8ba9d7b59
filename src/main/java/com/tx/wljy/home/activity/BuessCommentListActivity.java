package com.tx.wljy.home.activity;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.home.fragment.BuessCommentListFragment;
import com.tx.wljy.utils.AppUtils;

import java.util.Arrays;

/**
 * 商家的评价：按评价类别（全部、好评、中评、差评）分页
 */
public class BuessCommentListActivity extends TabsFragmentActivity {

    @Override
    protected String getTitleText() {
        return "商家评价";
    }

    @Override
    protected int getTitleArray() {
        // Returns 0. The tab titles come from the server in initData instead.
        return 0;
    }

    @Override
    protected void initData() {
        // The "orderType" default of 3 must match the one in createFragment, or the tabs and their
        // lists would query different kinds.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .buessCommentTab(AppUtils.getInstance().getUserInfo().getUser_id(), getIntent().getStringExtra("shopping_id"), getIntent().getIntExtra("orderType", 3))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<String[]>() {
                    @Override
                    public void accept(String[] tabs) {
                        showTabs(Arrays.asList(tabs));
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        // On failure no tabs are shown, only the message.
                        showMessage(msg, 3);
                    }
                }));
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        // The index is the tab position. Every tab gets the same shop and order type.
        return BuessCommentListFragment.newInstance(index, getIntent().getStringExtra("shopping_id"), getIntent().getIntExtra("orderType", 3));
    }
}
