/*
 * Lists the candidates of an owner election and lets the current user vote once. initTitle reads
 * the property id, parent id, election type and selectable count from the intent, then asks the
 * server whether this user may still vote. A reply of 2 shows a "提交" action and turns on selection
 * in the adapter. The right action asks for confirmation, joins the ids of the selected items and
 * posts them; success removes the action and turns selection off. Tapping a candidate opens
 * OwnerElectionApplyActivity with ids and a title chosen by mType.
 */
package com.tx.wljy.home.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.OwnerElectionBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.OwnerElectionAdapter;
import com.tx.wljy.utils.AppUtils;

import java.util.List;

public class OwnerElectionListActivity extends BaseListActivity implements BaseListAdapter.OnItemClickListener {
    @BindView(R.id.nullLayout)
    NullLayout nullLayout; //数据为空时候调用这个去展示
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    private String businessId;//物业id
    /**
     * Parent id from the "pid" extra; it is sent with both server calls and handed to the adapter.
     */
    private String id;
    /**
     * Election kind from the "type" extra, default 0; it goes to both server calls, and on item
     * click the values 1 and 2 decide the title and type passed on.
     */
    private int mType = 0;
    /**
     * Created in initAdapter; both server callbacks and onSubmitData read it, so it has to exist
     * before any of them runs.
     */
    private OwnerElectionAdapter ownerElectionAdapter;
    /**
     * Passed to the adapter through setSelectNumber; it stays 0 when the intent has no
     * "select_number" extra.
     */
    private int select_number = 0;//可投票的人数

    @Override
    protected void initTitle() {
        setTitle(getIntent().getStringExtra("title"));
        // initAdapter builds the adapter from businessId, id, mType and select_number, so they are
        // read from the intent here, before the adapter is built.
        businessId = getIntent().getStringExtra("businessId");
        id = getIntent().getStringExtra("pid");
        mType = getIntent().getIntExtra("type", 0);
        select_number = getIntent().getIntExtra("select_number", 0);
        // Started here, so its reply can arrive at any time after the screen opens; its callback
        // writes to ownerElectionAdapter.
        onIsSelect();
    }

    @Override
    public void onRightClick() {
        DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "每人只有一次投票机会，确定是否提交？"
                , getResources().getString(R.string.cancle), getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                onSubmitData();
                                break;
                        }
                    }
                });
    }

    private void onSubmitData() {
        List<OwnerElectionBean> list = ownerElectionAdapter.getDataList();
        // The loop builds the ids with a trailing comma; for selected ids "3" and "7" it gives
        // "3,7,".
        String select_id = "";
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).isSelect()) {
                select_id = select_id + list.get(index).getId() + ",";
            }
        }
        // An empty string means nothing was selected, so the user is asked to pick someone
        // instead.
        if (!StringUtils.isEmpty(select_id)) {
            UserBean userBean = AppUtils.getInstance().getUserInfo();
            // With no stored user the method returns silently and nothing is sent.
            if (userBean != null) {
                // Strips the trailing comma, so "3,7," becomes "3,7" before it is sent.
                select_id = select_id.substring(0, select_id.length() - 1);
                addDisposable(ApiClient
                        .getInstance()
                        .getRetrofit()
                        .create(Api.class).subSelectData(businessId, userBean.getUser_id(), select_id, id, mType)
                        .compose(RxHelper.handleResult())
                        .subscribe(new MySuccessConsumer<Object>() {

                            @Override
                            public void accept(Object entity) {
                                hideLoading();
                                // Clearing the right text and turning off selection in the adapter
                                // stop a second vote in the same screen.
                                setRightText("");
                                showMessage("投票成功", 1);
                                ownerElectionAdapter.setSelect(false);
                            }

                        }, new MyErrorConsumer<Throwable>() {

                            @Override
                            public void _onError(String msg) {
                                hideLoading();
                                showMessage(msg, 3);
                            }
                        }));
            }

        } else {
            showMessage("请选择您要投票的人", 2);
        }
    }

    private void onIsSelect() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient
                    .getInstance()
                    .getRetrofit()
                    .create(Api.class).isSelect(businessId, userBean.getUser_id(), id, mType)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Integer>() {

                        @Override
                        public void accept(Integer entity) {
                            hideLoading();
                            // Only 2 enables voting. Any other reply leaves the right text as it
                            // is and turns selection off in the adapter.
                            if (entity == 2) {
                                setRightText("提交");
                            }
                            ownerElectionAdapter.setSelect(entity == 2);
                        }

                    }, new MyErrorConsumer<Throwable>() {

                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            showMessage(msg, 3);
                        }
                    }));
        }

    }

    @Override
    public void initAdapter() {
        ownerElectionAdapter = new OwnerElectionAdapter(OwnerElectionListActivity.this, lRecyclerView, businessId, id, mType);
        ownerElectionAdapter.setSelectNumber(select_number);
        adapter = ownerElectionAdapter;
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(Object obj, int position) {
        OwnerElectionBean ownerElectionBean = (OwnerElectionBean) obj;
        // Items of any other class would already fail at the cast above; this check only skips a
        // null item.
        if (ownerElectionBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("businessId", businessId);
            bundle.putString("id", ownerElectionBean.getId());
            // For mType 1 or 2 the child screen gets a fixed title, the type and the item's pid.
            // For any other mType it gets only businessId and id.
            if (mType == 1) {
                bundle.putString("title", "业主海选");
                bundle.putInt("type", 1);
                bundle.putString("pid", ownerElectionBean.getPid());
            } else if (mType == 2) {
                bundle.putString("title", "岗位选举");
                bundle.putInt("type", 2);
                bundle.putString("pid", ownerElectionBean.getPid());
            }

            go2Activity(OwnerElectionApplyActivity.class, bundle);
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.owner_election_list_activity;
    }
}
