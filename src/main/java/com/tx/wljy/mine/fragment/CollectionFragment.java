/*
 * Lists the user's collected items of one category, given by the type argument, and lets each
 * entry be opened, pinned to the top or removed. Item clicks post a SearchEvent and close the host
 * activity. The adapter's operation callback opens a bottom dialog whose two choices call the pin
 * request or the remove request. Both requests need a logged-in user, show a loading state while
 * running and report the outcome by a message. A successful pin refreshes the whole list, while a
 * successful removal only drops the row locally.
 */
package com.tx.wljy.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BuessServiceItem;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.SearchEvent;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.mine.adapter.MineCollectionAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ButtomDialog;

import org.greenrobot.eventbus.EventBus;

public class CollectionFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener, MineCollectionAdapter.OperationItemClickListener {
    @BindView(R.id.lRecyclerView)
    LRecyclerView mLRecyclerView;
    @BindView(R.id.nullLayout)
    NullLayout nullLayout;
    private MineCollectionAdapter mineCollectionAdapter;
    /**
     * Collection category from the arguments; it is passed to the adapter, sent with the pin
     * request and mapped to an event id on item clicks.
     */
    private int type = 0;

    public static CollectionFragment newInstance(int id) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initAdapter() {
        type = getArguments().getInt("type");
        // Clearing the flag lets onMyResume run the first refresh, after which the flag is set so
        // later resumes do not refresh again.
        isRequestWhenOnCreate = false;
        mineCollectionAdapter = new MineCollectionAdapter(getActivity(), mLRecyclerView, type);
        adapter = mineCollectionAdapter;
        adapter.setOnItemClickListener(this);
        mineCollectionAdapter.setOperationItemClickListener(this);
    }

    @Override
    public void onMyResume() {
        if (!isRequestWhenOnCreate) {
            startRefresh();
            isRequestWhenOnCreate = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_collection_fragment;
    }

    @Override
    public void onItemClick(Object data, int position) {
        BuessServiceItem bean = (BuessServiceItem) data;
        if (bean != null) {
            int id = 0;
            // Type 1 maps to event id 0, type 2 to 1, and any other type, including 0, to 3; the
            // bean id and the original type travel with it.
            if (type == 1) {
                id = 0;
            } else if (type == 2) {
                id = 1;
            } else {
                id = 3;
            }
            EventBus.getDefault().post(new SearchEvent(id, bean.getId(), type));
            getActivity().finish();
        }
    }

    @Override
    public void operationItemClick(String id, int postion) {
        OperationDialog(id, postion);
    }


    /**
     * Both buttons dismiss the dialog before starting their request, and each one captures the
     * item id and position for that call.
     */
    private void OperationDialog(String Cid, int position) {
        LayoutInflater inflater = this.getLayoutInflater();
        final ButtomDialog mChooseDialog = new ButtomDialog(getActivity());
        View view = inflater.inflate(R.layout.item_onperation, null);
        TextView cancel = (TextView) view.findViewById(R.id.out_login_tv);
        TextView MessageTv = (TextView) view.findViewById(R.id.action_sheet_cancel_tv);
        // The view with ID out_login_tv starts the pin request.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
                onRoofPlacement(Cid, position);
            }
        });
        // The view with ID action_sheet_cancel_tv starts the removal request.
        MessageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
                onCollectionDeleteData(Cid, position);
            }
        });
        mChooseDialog.setContentView(view);
        mChooseDialog.show();
    }

    /**
     * 置顶信息请求
     */
    private void onRoofPlacement(String Cid, final int position) {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        // Without a stored user, nothing is sent and no loading indicator appears.
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).onRoofPlacement(userBean.getUser_id(), Cid, type)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object data) {
                            hideLoading();
                            showMessage("操作成功", 1);
                            // On success the list is refreshed rather than edited in place.
                            startRefresh();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            hideLoading();
                            // A failed request only hides the loading state and reports the
                            // failure; the list is left as it was.
                            showMessage("操作失败", 3);
                        }
                    }));
        }
    }

    /**
     * 收藏取消
     */
    private void onCollectionDeleteData(String Cid, final int position) {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .collectionDeletePublic(userBean.getUser_id(), Cid)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object data) {
                            hideLoading();
                            // The row at the position captured when the dialog opened is dropped
                            // locally instead of reloading the list.
                            mineCollectionAdapter.remove(position);
                            showMessage("取消收藏成功", 1);
                            // When the last row is removed, the adapter's empty-state layout, if
                            // present, is switched to type 1.
                            if (mineCollectionAdapter.mDataList.size() == 0 && mineCollectionAdapter.mNullLayout != null) {
                                mineCollectionAdapter.mNullLayout.setNullLayoutType(1);
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            hideLoading();
                            showMessage("取消收藏失败", 3);
                        }
                    }));
        }
    }
}
