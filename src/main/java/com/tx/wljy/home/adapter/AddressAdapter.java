/*
 * Loads a user's saved delivery addresses into an LRecyclerView page by page, and handles delete,
 * edit and select taps on each row. The base list adapter asks getRequestObservable for each page,
 * turns the returned JSON array into AddressItemBean objects through getParseData, and fills each
 * row with ViewHolder.buildUI. The adapter is built for either a list activity or a list fragment.
 * That host chooses which delete path runs, shows loading and messages, and keeps the request's
 * Disposable. A row is removed locally only after the server reports a successful delete.
 */
package com.tx.wljy.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.AddressItemBean;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.AddAddressActivity;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 地址列表
 */

public class AddressAdapter extends BaseListAdapter<AddressItemBean> {
    /**
     * Read once in the constructor and sent with every list and delete request.
     */
    private String userId = "";

    /**
     * Only one of these two hosts is set, depending on which constructor ran; the other stays
     * null.
     */
    private BaseListActivity baseListActivity;
    private BaseListFragment baseListFragment;

    /**
     * Optional; while it is null, taps on a row's info area do nothing.
     */
    private onItemClickListener onItemClickListener;

    /**
     * Receives the bean and the bound position of the row whose info area was tapped.
     */
    public interface onItemClickListener {
        void onItemClick(AddressItemBean bean,int pos);
    }

    public AddressAdapter(Context context, LRecyclerView mRecyclerView, BaseListActivity baseListActivity) {
        super(context, mRecyclerView);
        // The result of getUserInfo() is used without a null check.
        this.userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.baseListActivity = baseListActivity;
    }

    public AddressAdapter(Context context, LRecyclerView mRecyclerView, BaseListFragment baseListFragment) {
        super(context, mRecyclerView);
        this.userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.baseListFragment = baseListFragment;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // page and count belong to the base adapter, so paging is controlled there, not here.
        return api.addressList(page, count, userId,1);
    }

    @Override
    public List<AddressItemBean> getParseData(JsonArray mJsonArray) {
        return ParseUtils.parseList(mJsonArray, AddressItemBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets a holder; any other type returns null. getItemViewType is not
        // overridden here, so the base class supplies the type.
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false);
                return new ViewHolder(v0);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows whose type is not 0 are not filled in.
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    /**
     * Holds one address row's views and wires its delete, edit and select actions to the bean at
     * the bound position.
     */
    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.user_phone_tv)
        TextView userPhoneTv;
        @BindView(R.id.user_address_tv)
        TextView userAddressTv;
        @BindView(R.id.user_infor_lay)
        LinearLayout userInforLay;
        @BindView(R.id.address_default_iv)
        ImageView addressDefaultIv;
        @BindView(R.id.address_default_ll)
        RelativeLayout addressDefaultLl;
        @BindView(R.id.edit_address_tv)
        TextView editAddressTv;
        @BindView(R.id.delete_address_tv)
        TextView deleteAddressTv;
        @BindView(R.id.view_lay)
        LinearLayout viewLay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; buildUI relies on them being set.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            // The click listeners below capture this bean and position as they are at bind time.
            final AddressItemBean addressItemBean = mDataList.get(position);
            userNameTv.setText("姓名：" + addressItemBean.getName());
            userPhoneTv.setText("收货电话：" + addressItemBean.getMobile());
            // Province, city, area and street text are joined with no separator.
            userAddressTv.setText("收货地址：" + addressItemBean.getProvincename() + addressItemBean.getCityname() + addressItemBean.getAreaname()
                    + addressItemBean.getAddress());

            deleteAddressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks the user to confirm before anything is sent to the server.
                    DialogUtils.showAlertDialogChoose(mContext, mContext.getResources().getString(R.string.tip),
                            "确定要删除吗？", mContext.getResources().getString(R.string.cancel),
                            mContext.getResources().getString(R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    switch (i) {
                                        // Only the negative button starts the delete; any other
                                        // button just closes the dialog. When both hosts are set,
                                        // the fragment path wins.
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            if (baseListFragment != null) {
                                                onFragmentDeleteData(addressItemBean, position);
                                            } else {
                                                if (baseListActivity != null) {
                                                    onActivityDeleteData(addressItemBean, position);
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                }
            });

            editAddressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The editor receives index 1 and the row's bean. type records the host, 0 for
                    // a fragment and 1 for an activity, and is left out if neither host is set.
                    bundle.putInt("index", 1);
                    bundle.putSerializable("address", addressItemBean);
                    if(baseListFragment!=null){
                        bundle.putInt("type",0);
                    }else {
                        if(baseListActivity!=null){
                            bundle.putInt("type",1);
                        }
                    }
                    // mContext is cast to Activity, so the adapter must be created with an
                    // Activity context.
                    BaseAppUtils.getInstance().go2Activity((Activity) mContext, AddAddressActivity.class, bundle);
                }
            });

            userInforLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(addressItemBean,position);
                    }
                }
            });
        }
    }

    /**
     * Can be set or replaced at any time; rows read the field when tapped, not when bound.
     */
    public void setItemClickListener(onItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }


    //删除
    private void onFragmentDeleteData(final AddressItemBean addressItemBean, final int pos) {
        // Shows the fragment's loading state, then asks the server to delete this address id for
        // userId. On success the row at pos is removed, and if the list is now empty the empty
        // layout is switched to type 1. On error only a failure message is shown and the list is
        // left as it was.
        baseListFragment.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .addressDelete(userId,addressItemBean.getId(),1)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object data) {
                        baseListFragment.hideLoading();
                        // pos is the position captured when the row was bound.
                        AddressAdapter.this.remove(pos);
                        baseListFragment.showMessage("删除成功", 1);
                        if (mDataList.size() == 0) {
                            if (mNullLayout != null) {
                                mNullLayout.setNullLayoutType(1);
                            }
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        baseListFragment.hideLoading();
                        baseListFragment.showMessage("删除失败", 3);
                    }
                });
        // Handing the Disposable to the fragment ties the request's lifetime to the fragment.
        baseListFragment.addDisposable(disposable);
    }

    //删除
    private void onActivityDeleteData(final AddressItemBean addressItemBean, final int pos) {
        // Same flow as the fragment delete, but loading, messages and the Disposable go to the
        // activity host.
        baseListActivity.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .addressDelete(userId,addressItemBean.getId(),1)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object data) {
                        baseListActivity.hideLoading();
                        AddressAdapter.this.remove(pos);
                        baseListActivity.showMessage("删除成功", 1);
                        if (mDataList.size() == 0) {
                            if (mNullLayout != null) {
                                mNullLayout.setNullLayoutType(1);
                            }
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        baseListActivity.hideLoading();
                        baseListActivity.showMessage("删除失败", 3);
                    }
                });
        baseListActivity.addDisposable(disposable);
    }
}
