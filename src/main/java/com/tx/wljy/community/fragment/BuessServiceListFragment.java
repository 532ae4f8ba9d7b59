/*
 * Lists items of one numeric type in a refreshable list and lets the user act on each one.
 * newInstance stores the type in the arguments; initAdapter reads it back, builds a
 * BuessCollectionAdapter for it, and registers this fragment for item clicks and per-item
 * operation clicks. The first load is deferred to the first onMyResume. An operation click opens a
 * bottom dialog whose two choices call the server either through onRoofPlacement, followed by a
 * full refresh, or through collectionDeletePublic, after which the adapter is updated in place
 * without reloading.
 */
package com.tx.wljy.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BuessServiceItem;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.community.adapter.BuessCollectionAdapter;
import com.tx.wljy.home.activity.FreshServersActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ButtomDialog;

public class BuessServiceListFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener,BuessCollectionAdapter.OperationItemClickListener {

    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    private BuessCollectionAdapter buessServiceAdapter;
    /**
     * Holds 0 until initAdapter reads it from the arguments; it is sent with item clicks and with
     * the onRoofPlacement request.
     */
    private int type=0;

    /**
     * The type travels in the argument Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static BuessServiceListFragment newInstance(int type) {
        BuessServiceListFragment buessServiceListFragment = new BuessServiceListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        buessServiceListFragment.setArguments(bundle);
        return buessServiceListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_hotspot_fragment;
    }

    @Override
    public void initAdapter() {
        // Requires creation through newInstance, which is what puts the type key into the
        // arguments.
        type=getArguments().getInt("type");
        // Cleared here so onMyResume performs the first refresh; onMyResume then sets it back to
        // true so later resumes do not reload.
        isRequestWhenOnCreate = false;
        buessServiceAdapter=new BuessCollectionAdapter(getActivity(),mLRecyclerView,type);
        adapter =buessServiceAdapter;
        adapter.setOnItemClickListener(this);
        buessServiceAdapter.setOperationItemClickListener(this);
    }

    @Override
    public void onMyResume() {
        // Example: the first resume sees false, refreshes and sets true; coming back to this page
        // later sees true and keeps the current list.
        if(!isRequestWhenOnCreate){
            startRefresh();
            isRequestWhenOnCreate=true;
        }
    }

    @Override
    public void onItemClick(Object bean, int position) {
        BuessServiceItem item=(BuessServiceItem) bean;
        // The clicked item's id goes to FreshServersActivity as businessId, together with this
        // list's type.
        if (item != null) {
            Bundle args=new Bundle();
            args.putInt("type",type);
            args.putString("businessId",item.getId());
            go2Activity(FreshServersActivity.class, args);
        }
    }


    /*******接口操作********/
    @Override
    public void operationItemClick(String id, String cid, int position) {
        OperationDialog(id, cid, position);
    }

    /**
     * Builds the dialog content from item_onperation; each of its two text views dismisses the
     * dialog before starting its request, so the dialog is gone while the loading view shows.
     */
    private void OperationDialog(String id, String cid, int position) {
        LayoutInflater factory = getLayoutInflater();
        ButtomDialog mChooseDialog = new ButtomDialog(getActivity());

        View view = factory.inflate(R.layout.item_onperation, null);
        TextView tvCancle = (TextView) view.findViewById(R.id.out_login_tv);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
                onRoofPlacement(id, cid, position);
            }
        });
        TextView tvOut = (TextView) view.findViewById(R.id.action_sheet_cancel_tv);
        tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
                onCollectionDeleteData(id, cid, position);
            }
        });

        mChooseDialog.setContentView(view);
        mChooseDialog.show();
    }

    //置顶
    private void onRoofPlacement(final String id, String cid, final int position) {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        // With no stored user nothing happens, not even a message, since the request needs the
        // user id.
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient
                    .getInstance()
                    .getRetrofit()
                    .create(Api.class)
                    .onRoofPlacement(userBean.getUser_id(), cid, type)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                                   @Override
                                   public void accept(Object jsonObject) {
                                       hideLoading();
                                       // Success reloads the whole list from the server instead of
                                       // editing a single row.
                                       startRefresh();
                                   }
                               },
                            new MyErrorConsumer<Throwable>() {
                                @Override
                                public void _onError(String err) {
                                    hideLoading();
                                    // Failure hides the loading view and shows a fixed message;
                                    // the server's err text is not displayed.
                                    showMessage("操作失败",3);
                                }
                            }));
        }
    }

    //取消收藏
    private void onCollectionDeleteData(final String id, String cid, final int position) {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient
                    .getInstance()
                    .getRetrofit()
                    .create(Api.class)
                    .collectionDeletePublic(userBean.getUser_id(), cid)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                                   @Override
                                   public void accept(Object jsonObject) {
                                       hideLoading();
                                       // id is the first value given to operationItemClick: "1"
                                       // keeps the row and updates it through
                                       // setUpdateItem(position, false); any other value removes
                                       // the row at position.
                                       if(id.equals("1")){
                                            buessServiceAdapter.setUpdateItem(position,false);
                                       }else{//取消收藏
                                           buessServiceAdapter.remove(position);
                                           // After the last row is removed, the adapter's null
                                           // layout, when it has one, is switched to type 1.
                                           if(buessServiceAdapter.mDataList.size()==0&&buessServiceAdapter.mNullLayout!=null){
                                               buessServiceAdapter.mNullLayout.setNullLayoutType(1);
                                           }
                                       }
                                   }
                               },
                            new MyErrorConsumer<Throwable>() {
                                @Override
                                public void _onError(String err) {
                                    hideLoading();
                                    showMessage("取消收藏失败",3);
                                }
                            }));
        }
    }
}
