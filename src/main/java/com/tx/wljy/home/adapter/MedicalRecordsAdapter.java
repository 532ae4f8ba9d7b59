/*
 * Shows a paged list of treatment records for the signed-in user, narrowed by pid. Each page comes
 * from healthyRecordsList and is parsed into MedicalRecordsBean rows. Each row shows name, sex,
 * time, hospital, cost and symptom, and it can also write a running total into an external
 * TextView. A tap goes to onItemClickListener. A long press always offers deletion through
 * onDeleteData, which calls the server. On success it removes the row, and it resets the total
 * once the list is empty. Progress, messages and the subscription go through the owning
 * BaseListActivity.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.MedicalRecordsBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 描述:就医记录列表
 */
public class MedicalRecordsAdapter extends BaseListAdapter<MedicalRecordsBean> {
    /**
     * Owning activity, used for the loading indicator, result messages and holding the delete
     * subscription.
     */
    private BaseListActivity baseListActivity;
    /**
     * Sent with every list request as an extra filter beside userId.
     */
    private String pid = "";
    /**
     * Read once in the constructor, so requests and deletes keep the user signed in when the
     * adapter was created.
     */
    private String userId = "";
    /**
     * Optional total label supplied from outside; while null, no total is written anywhere.
     */
    private TextView totalTv;

    /**
     * Rows bound before this call do not write the total; later binds and deletes do.
     */
    public void setViewData(TextView totalTv) {
        this.totalTv = totalTv;
    }

    public MedicalRecordsAdapter(Context mContext, LRecyclerView mRecyclerView, String pid
            , BaseListActivity baseListActivity) {
        super(mContext, mRecyclerView);
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.pid = pid;
        this.baseListActivity = baseListActivity;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api requestApi) {
        // page and count are BaseListAdapter's paging state; userId and pid narrow the records
        // returned.
        return requestApi.healthyRecordsList(page, count, userId, pid);
    }

    @Override
    public List<MedicalRecordsBean> getParseData(JsonArray array) {
        return ParseUtils.parseList(array, MedicalRecordsBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        View view;
        // Only view type 0 gets a holder; any other type returns null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medical_records_item, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseRViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.hospital_tv)
        TextView hospitalTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.describe_tv)
        TextView describeTv;
        @BindView(R.id.view_lay)
        LinearLayout viewLay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);

            final MedicalRecordsBean bean = mDataList.get(position);
            // A sex value of 1 shows 男; every other value, including 0, shows 女.
            String sex = bean.getSex() == 1 ? "男" : "女";

            // Name and sex share one line, separated by a tab.
            nameTv.setText(bean.getName() + "\t" + sex);
            timeTv.setText(bean.getTreat_time());
            priceTv.setText(bean.getTotal_consum() + "元");
            hospitalTv.setText("医院名称：" + bean.getHospital());
            describeTv.setText("症状描述：" + bean.getSymptom());

            // Every bind overwrites the label with this row's total_pay, so it shows the value
            // from whichever row was bound last.
            if (totalTv != null) {
                totalTv.setText("合计支出：" + bean.getTotal_pay() + "元");
            }

            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean, position);
                    }
                }
            });

            // Unlike the patient list, deletion here is always available, with no type flag.
            viewLay.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    DialogUtils.showAlertDialogChoose(mContext, mContext.getResources().getString(R.string.tip), "确定要删除该条记录吗？", mContext.getResources().getString(R.string.cancel)
                            , mContext.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Only BUTTON_NEGATIVE leads to onDeleteData; the dialog is
                                    // already dismissed for every button.
                                    switch (which) {
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            onDeleteData(bean, position);
                                            break;
                                    }
                                }
                            });
                    // Returning true stops the same touch from also triggering the click listener.
                    return true;
                }
            });
        }
    }

    //删除
    private void onDeleteData(final MedicalRecordsBean bean, final int position) {
        // Both result consumers call hideLoading, so the indicator does not stay up after either
        // outcome.
        baseListActivity.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class).deleteHealthyRecords(userId, bean.getId())
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object text) {
                        baseListActivity.hideLoading();
                        // Removes the row at the position captured when it was bound.
                        remove(position);
                        baseListActivity.showMessage("删除成功", 1);
                        // Once the last row is gone, the empty layout type 1 is shown and the
                        // total is reset to 0元.
                        if (mDataList.size() == 0) {
                            if (mNullLayout != null) {
                                mNullLayout.setNullLayoutType(1);
                            }
                            if (totalTv != null) {
                                totalTv.setText("合计支出：0元");
                            }
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        baseListActivity.hideLoading();
                        // On failure the list and total stay as they were.
                        baseListActivity.showMessage("删除失败", 3);
                    }
                });
        // The activity keeps the Disposable so the pending delete can be disposed along with its
        // other requests.
        baseListActivity.addDisposable(disposable);
    }
}
