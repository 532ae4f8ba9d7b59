/*
 * Two-pane health service browser: a left ListView of categories and a right paged LRecyclerView
 * of items in the chosen category. initView starts loading the categories, and initData creates
 * both adapters and hooks pull-to-refresh to the first page and load-more to the next page. When
 * categories arrive, the first one is selected; tapping another goes through onItemClick. Both
 * paths end in startRefresh, which empties the item list and restarts paging. The category
 * callback uses adapters created in initData, so initData must run before the response comes back.
 */
package com.tx.wljy.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.HealthyGroupBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.HealthyServersAdapter;
import com.tx.wljy.home.adapter.HealthyServersItemAdapter;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import java.util.List;

public class HealthyServersActivity extends BaseFragmentActivity implements HealthyServersAdapter.OnItemClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.left_lv)
    ListView leftLv;

    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    private HealthyServersAdapter leftHealthyServersAdapter;
    private HealthyServersItemAdapter healthyServersItemAdapter;
    /**
     * Public wrapper adapter around healthyServersItemAdapter; the RecyclerView is given this
     * wrapper, not the item adapter itself.
     */
    public LRecyclerViewAdapter lAdapter;

    /**
     * Intent extra "type", 0 if absent, sent with the category request.
     */
    private int mType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.healthy_servers_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);

        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request starts here, before initData builds the adapters its callback writes to.
        onLeftGroup();
    }

    @Override
    protected void initData() {
        leftHealthyServersAdapter = new HealthyServersAdapter(this);
        leftLv.setAdapter(leftHealthyServersAdapter);
        leftHealthyServersAdapter.setOnItemClickListener(this);

        // 设置ListView填充RecyclerView的形式
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置数据
        healthyServersItemAdapter = new HealthyServersItemAdapter(this, lRecyclerView);
        lAdapter = new LRecyclerViewAdapter(healthyServersItemAdapter);
        lRecyclerView.setAdapter(lAdapter);

        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page of the selected category; load-more below
                // asks the item adapter for the next page.
                healthyServersItemAdapter.requestFirstPage();
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                healthyServersItemAdapter.requestNextPage();
            }
        });
    }

    /**
     * 健康助理左侧分类列表
     */
    private void onLeftGroup() {
        UserBean record = AppUtils.getInstance().getUserInfo();
        if (record != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .healthyGroup(record.getUser_id(), mType)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<List<HealthyGroupBean>>() {
                        @Override
                        public void accept(List<HealthyGroupBean> healthyGroupBeans) {
                            hideLoading();
                            // The left list is filled even for a null or empty response, but the
                            // right pane loads only when a first category exists. Example:
                            // categories [A, B] select A, pass A's category id and name to the
                            // item adapter, then refresh.
                            leftHealthyServersAdapter.setViewData(healthyGroupBeans);
                            if (healthyGroupBeans != null && healthyGroupBeans.size() > 0) {
                                healthyServersItemAdapter.setView(healthyGroupBeans.get(0).getCategory_id(), healthyGroupBeans.get(0).getName());
                                startRefresh();
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            // On failure only the loading indicator is dismissed; both panes keep
                            // their current contents.
                            hideLoading();
                        }
                    }));
        }
    }

    @Override
    public void onItemClick(Object object) {
        // Relies on the left adapter passing back a HealthyGroupBean. Any other type throws
        // ClassCastException, while null is ignored.
        HealthyGroupBean healthyGroupBean = (HealthyGroupBean) object;
        if (healthyGroupBean != null) {
            healthyServersItemAdapter.setView(healthyGroupBean.getCategory_id(), healthyGroupBean.getName());
            startRefresh();
        }
    }

    public void startRefresh() {
        // Clearing and notifying first removes the previous category's rows, so they are not shown
        // while the new first page loads.
        healthyServersItemAdapter.clear();
        healthyServersItemAdapter.notifyDataSetChanged();

        // Starts the list's refresh; the OnRefreshListener registered in initData responds by
        // calling requestFirstPage.
        lRecyclerView.startRefresh();
    }

}
