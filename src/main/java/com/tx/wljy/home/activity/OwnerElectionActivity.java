package com.tx.wljy.home.activity;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.OwnerElectionTitleBean;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.fragment.OwnerElectionListFragment;
import com.tx.wljy.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选举服务：选举申请（6）、业主海选（7）、业委投票（8），各页顶部是当前选举的状态
 */
public class OwnerElectionActivity extends TabsFragmentActivity {
    private static final String[] INDEXES = {"6", "7", "8"};
    /**
     * Holds every page in creation order, so a status result can reach all of them.
     */
    private final List<OwnerElectionListFragment> fragments = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "选举服务";
    }

    @Override
    protected int getTitleArray() {
        return R.array.owner_election;
    }

    @Override
    protected BaseFragment createFragment(int index, String title) {
        // All pages share businessId and "type", which defaults to 2. They differ only by category
        // id.
        OwnerElectionListFragment fragment = OwnerElectionListFragment.newInstance(getIntent().getStringExtra("businessId"),
                INDEXES[index], getIntent().getIntExtra("type", 2), title);
        fragments.add(fragment);
        return fragment;
    }

    /** 当前选举的状态，交给各页（各页刷新时来取） */
    public void onLoadRequest() {
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .ownerElectionTitle(getIntent().getStringExtra("businessId"), AppUtils.getInstance().getUserInfo().getUser_id())
                .compose(RxHelper.<OwnerElectionTitleBean>handleResult())
                .subscribe(new MySuccessConsumer<OwnerElectionTitleBean>() {
                    @Override
                    public void accept(OwnerElectionTitleBean bean) {
                        for (OwnerElectionListFragment fragment : fragments) {
                            fragment.setViewData(bean);
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        // On error the pages keep the status they had.
                        showMessage(error, 3);
                    }
                }));
    }
}
