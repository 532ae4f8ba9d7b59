/*
 * Pages the user's invoice entries and lets each row be edited, deleted or selected. Loading runs
 * through the base adapter: getRequestObservable asks for a page of invoices for the user id read
 * at construction, and getParseData fills mDataList. The adapter is built for either a list
 * fragment or a list activity. Which one is non-null decides where a delete shows loading and
 * messages, and what type the edit screen receives. A delete calls the server first; only on
 * success is the row removed locally and, when the list becomes empty, the empty layout shown.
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
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.InvoiceItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.AddInvoiceActivity;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class InvoiceAdapter extends BaseListAdapter<InvoiceItemBean> {

    /**
     * Both constructors set this once from the logged-in user, so getUserInfo must not return null
     * when the adapter is built.
     */
    private String userId = "";
    /**
     * Set only through setItemClickListener and used for taps on the user info area; inside this
     * class the name refers to this field.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Each constructor sets exactly one of these two host fields and leaves the other null; the
     * delete and edit paths branch on that.
     */
    private BaseListFragment baseListFragment;
    private BaseListActivity baseListActivity;

    /**
     * Builds an adapter hosted by an activity, so deletes report through baseListActivity and the
     * edit screen gets type 1.
     */
    public InvoiceAdapter(Context mContext, LRecyclerView mRecyclerView, BaseListActivity baseListActivity) {
        super(mContext, mRecyclerView);
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        userId = userBean.getUser_id();
        this.baseListActivity = baseListActivity;
    }

    /**
     * Builds an adapter hosted by a fragment, so deletes report through baseListFragment and the
     * edit screen gets type 0.
     */
    public InvoiceAdapter(Context mContext, LRecyclerView mRecyclerView, BaseListFragment baseListFragment) {
        super(mContext, mRecyclerView);
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        userId = userBean.getUser_id();
        this.baseListFragment = baseListFragment;
    }


    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // The trailing 1 is the same value that invoiceDelete sends as its last argument.
        return api.invoiceList(page, count, userId, 1);
    }

    @Override
    public List<InvoiceItemBean> getParseData(JsonArray array) {
        return ParseUtils.parseList(array, InvoiceItemBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only view type 0 is inflated; any other type returns a null holder.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_item, parent, false);
                viewHolder = new ViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows whose type is not 0 are left unbound.
        switch (getItemViewType(position)) {
            case 0:
                holder.buildUI(position);
                break;
        }


    }

    /**
     * 点击事件
     */
    public void setItemClickListener(onItemClickListener onItemClickListener) {
        // Replaces any earlier listener; passing null stops row taps from being reported.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped invoice and its adapter position.
     */
    public interface onItemClickListener {
        void onItemClick(InvoiceItemBean bean, int position);
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.company_unit_tv)
        TextView companyUnitTv;
        @BindView(R.id.company_number_tv)
        TextView companyNumberTv;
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
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            final InvoiceItemBean invoiceItemBean = mDataList.get(position);
            companyUnitTv.setText("单位名称：" + invoiceItemBean.getCompanyname());
            companyNumberTv.setText("信息代码：" + invoiceItemBean.getTaxpayercode());

            deleteAddressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation before anything is sent to the server.
                    DialogUtils.showAlertDialogChoose(mContext, mContext.getResources().getString(R.string.tip), "确定要删除吗？", mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Deletion runs only when the dialog reports BUTTON_NEGATIVE; any
                            // other button just closes it.
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                // The fragment host is checked first. If neither host is set, the
                                // confirmation does nothing.
                                if (baseListFragment != null) {
                                    onFragmentDeleteData(invoiceItemBean, position);
                                } else {
                                    if (baseListActivity != null) {
                                        onActivityDeleteData(invoiceItemBean, position);
                                    }
                                }
                            }

                        }
                    });
                }
            });
            editAddressTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // AddInvoiceActivity receives index 1 and the serialized bean. type is 0 for a
                    // fragment host, 1 for an activity host, and left out if neither is set.
                    bundle.putInt("index", 1);
                    bundle.putSerializable("invoiceItemBean", invoiceItemBean);
                    if (baseListFragment != null) {
                        bundle.putInt("type", 0);
                    } else {
                        if (baseListActivity != null) {
                            bundle.putInt("type", 1);
                        }
                    }
                    // Casts mContext to Activity, so the adapter needs an Activity context.
                    BaseAppUtils.getInstance().go2Activity((Activity) mContext, AddInvoiceActivity.class, bundle);
                }
            });
            userInforLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a registered listener, taps on the user info area are ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(invoiceItemBean, position);
                    }
                }
            });

        }
    }

    //Fragment删除数据
    private void onFragmentDeleteData(final InvoiceItemBean bean, final int position) {
        // Loading is shown before the request, and both the success and error callbacks hide it
        // again.
        baseListFragment.showLoading();
        // Builds a fresh Api from the shared Retrofit instance for each delete; handleResult sits
        // between the raw response and the consumers.
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                .invoiceDelete(userId, bean.getId(), 1)//userId为登录人userId
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object response) {
                        baseListFragment.hideLoading();
                        // Removes the position captured when the row was bound, and only after the
                        // server confirms the delete.
                        remove(position);
                        baseListFragment.showMessage("删除成功", 1);
                        // After the last invoice is deleted, mDataList is empty and the null
                        // layout, if present, is switched to type 1.
                        if (mDataList.size() == 0) {
                            if (mNullLayout != null) {
                                mNullLayout.setNullLayoutType(1);
                            }
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        baseListFragment.hideLoading();
                        // On failure the row stays in the list and an error message is shown.
                        baseListFragment.showMessage("删除失败", 3);
                    }
                });
        baseListFragment.addDisposable(disposable);
    }

    //Activity删除数据
    private void onActivityDeleteData(final InvoiceItemBean bean, final int position) {
        baseListActivity.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                .invoiceDelete(userId, bean.getId(), 1)//userId为登录人userId
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object response) {
                        baseListActivity.hideLoading();
                        remove(position);
                        baseListActivity.showMessage("删除成功", 1);
                        // Same empty-list handling as the fragment path: deleting the final row
                        // switches the null layout to type 1.
                        if (mDataList.size() == 0) {
                            if (mNullLayout != null) {
                                mNullLayout.setNullLayoutType(1);
                            }
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        baseListActivity.hideLoading();
                        // The error path keeps the row and reports the failure through the
                        // activity.
                        baseListActivity.showMessage("删除失败", 3);
                    }
                });
        baseListActivity.addDisposable(disposable);
    }
}
