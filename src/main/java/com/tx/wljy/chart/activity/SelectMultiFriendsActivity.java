/*
 * Lets the signed-in user pick several followed users from a list, then either start a new group
 * or add them to an existing one. initData fills the adapter from the followList API. Every
 * selection change in the adapter calls back onSelectChange, which rebuilds a comma-separated
 * string of the chosen usernames and shows or hides the title bar's confirm text. The right title
 * button sends that string to CreateGroupActivity when isGroup is false. Otherwise it sends the
 * string to the addGroupChart API together with groupId and groupName.
 */
package com.tx.wljy.chart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.SelectMultiFriendsBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.RefreshChartEvent;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.chart.adapter.SelectMultiFriendsAdapter;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectMultiFriendsActivity extends BaseFragmentActivity implements SelectMultiFriendsAdapter.onSelectChangeClickListener {
    /**
     * Set to the current instance in initView so other screens can reach it; this class never
     * clears it.
     */
    public static SelectMultiFriendsActivity selectMultiFriendsActivity;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.friends_lv)
    ListView friendsLv;
    private SelectMultiFriendsAdapter selectMultiFriendsAdapter;
    /**
     * Comma-joined usernames of the selected rows, rebuilt on every selection change; empty until
     * something is selected.
     */
    private String userNameId = "";
    private String groupId;
    private boolean isGroup = false;
    private String groupName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // isGroup defaults to false, so without the extra the screen is in create-group mode and
        // groupId and groupName are unused.
        isGroup = getIntent().getBooleanExtra("isGroup",false);
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        selectMultiFriendsActivity = this;
        titleView.setTitle("选择群组成员");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In create mode the names travel to CreateGroupActivity under the "userNameId"
                // key, and this screen stays open.
                if(!isGroup){
                    Bundle bundle = new Bundle();
                    bundle.putString("userNameId",userNameId);
                    go2Activity(CreateGroupActivity.class,bundle);
                }else {
                    onAddPersonGroup();
                }
            }
        });
    }

    @Override
    protected void initData() {
        selectMultiFriendsAdapter = new SelectMultiFriendsAdapter(this,0);
        friendsLv.setAdapter(selectMultiFriendsAdapter);
        // The listener is registered before loading, so selections made on the loaded data reach
        // onSelectChange.
        selectMultiFriendsAdapter.setSelectChangeListener(this);
        onLoadData();
    }

    private void onAddPersonGroup() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if(userBean!= null){
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class).addGroupChart(userBean.getUser_id(),groupId,userNameId,groupName)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                @Override
                public void accept(Object obj) {
                    hideLoading();
                    // The event is posted sticky, so a subscriber that registers after this screen
                    // finishes still receives it.
                    EventBus.getDefault().postSticky(new RefreshChartEvent());
                    finish();
                }
            }, new MyErrorConsumer<Throwable>() {
                @Override
                public void _onError(String message) {
                    hideLoading();
                }
            }));
        }
    }

    private void onLoadData() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if(userBean!= null){
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .followList(userBean.getUser_id())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<List<SelectMultiFriendsBean>>() {
                        @Override
                        public void accept(List<SelectMultiFriendsBean> ret) {
                            hideLoading();
                            // The returned list replaces the adapter's data; initial selection
                            // comes from whatever isSelect values the beans carry.
                            selectMultiFriendsAdapter.setViewData(ret);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            hideLoading();
                        }
                    }));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_friends_activity;
    }

    @Override
    public void onSelectChange() {
        if(selectMultiFriendsAdapter!= null){
            // The string is reset and rebuilt from the whole list each time, so deselecting
            // removes a name without extra bookkeeping.
            userNameId = "";
            List<SelectMultiFriendsBean> selectMultiFriendsBeanList = selectMultiFriendsAdapter.getSelectMultiFriendsBeanList();
            boolean isSelect = false;
            for (int i = 0; i < selectMultiFriendsBeanList.size(); i++) {
                if(selectMultiFriendsBeanList.get(i).isSelect()){
                    isSelect = true;
                    userNameId = userNameId +selectMultiFriendsBeanList.get(i).getUsername() + ",";
                }
            }
            // 去掉末尾多余的逗号
            if(!StringUtils.isEmpty(userNameId)){
                // Drops the trailing comma: selecting users named a and b builds "a,b,", which
                // becomes "a,b".
                userNameId = userNameId.substring(0,userNameId.length() - 1);
            }

            // The confirm text appears only while at least one row is selected and is cleared
            // otherwise.
            if(isSelect){
                titleView.setRightText("确定");
            }else {
                titleView.setRightText("");
            }
        }

    }
}
