/*
 * Shows a paged list of patient entries for the signed-in user. For each page it builds the
 * healthyMemberList request and parses the returned JsonArray into MedicalMemberBean rows. Every
 * row uses a single layout, and a tap is forwarded to onItemClickListener. When mType is 1, a long
 * press opens a confirmation dialog that can call onDeleteData. That method deletes on the server,
 * removes the row locally on success, and reports progress and results through the owning
 * BaseListFragment, which also receives the subscription.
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
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.MedicalMemberBean;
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
 * 描述:就诊人列表
 */
public class MedicalMemberAdapter extends BaseListAdapter<MedicalMemberBean> {
    /**
     * Owning fragment, used for the loading indicator, result messages and holding the delete
     * subscription through addDisposable.
     */
    private BaseListFragment baseListFragment;
    /**
     * Read once in the constructor, so list requests and deletes use the user who was signed in
     * when the adapter was built.
     */
    private String userId = "";
    /**
     * Only the value 1 enables long-press deletion; any other value leaves rows tap-only.
     */
    private int mType = 0;

    public MedicalMemberAdapter(Context mContext, LRecyclerView mRecyclerView, BaseListFragment baseListFragment, int mType) {
        super(mContext, mRecyclerView);
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.baseListFragment = baseListFragment;
        this.mType = mType;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api requestApi) {
        // page and count come from BaseListAdapter; this method only builds the request for the
        // current page, filtered by userId.
        return requestApi.healthyMemberList(page, count, userId);
    }

    @Override
    public List<MedicalMemberBean> getParseData(JsonArray array) {
        // Converts one page's JSON array into beans that the base class adds to mDataList.
        return ParseUtils.parseList(array, MedicalMemberBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        View view;
        // Only view type 0 is inflated; for any other type the method returns null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medical_member_item, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseRViewHolder holder, int position) {
        // Rows of any other view type are left untouched.
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.sex_tv)
        TextView sexTv;
        @BindView(R.id.tell_tv)
        TextView tellTv;
        @BindView(R.id.social_security_number_tv)
        TextView socialSecurityNumberTv;
        @BindView(R.id.view_lay)
        LinearLayout viewLay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);

            // position is the adapter position at bind time; both listeners below capture this
            // bean and that position.
            final MedicalMemberBean bean = mDataList.get(position);
            // Any sex value other than 1, including 0 or an unset field, is shown as 女.
            String sex = bean.getSex() == 1 ? "男" : "女";

            nameTv.setText("姓名：" + bean.getName());
            sexTv.setText("性别：" + sex);
            tellTv.setText("电话号码：" + bean.getMobile());
            socialSecurityNumberTv.setText("社保卡号：" + bean.getSocial_number());

            // Rebinding replaces the previous listener, so a recycled row always reports its
            // current bean.
            viewLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick(bean, position);
                    }
                }
            });

            // The long-click listener is only ever set, never cleared, so with mType other than 1
            // no long press is handled here.
            if(mType == 1){
                viewLay.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        DialogUtils.showAlertDialogChoose(mContext, mContext.getResources().getString(R.string.tip), "确定要删除该条记录吗？", mContext.getResources().getString(R.string.cancel)
                                , mContext.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog is dismissed before acting, whichever button
                                        // was pressed.
                                        dialog.dismiss();
                                        switch (which) {
                                            // Only BUTTON_NEGATIVE starts the delete; any other
                                            // button just closes the dialog.
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                onDeleteData(bean, position);
                                                break;
                                        }
                                    }
                                });
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return true;
                    }
                });
            }
        }
    }

    //删除
    private void onDeleteData(final MedicalMemberBean bean, final int position) {
        // Each consumer below hides the loading indicator again, so it is cleared on both success
        // and failure.
        baseListFragment.showLoading();
        Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class).deleteMedicalAddMember(userId, bean.getId())
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object text) {
                        baseListFragment.hideLoading();
                        // Removes by the bind-time position; when this empties the list, the null
                        // layout is switched to type 1.
                        remove(position);
                        baseListFragment.showMessage("删除成功", 1);
                        if (mDataList.size() == 0) {
                            if (mNullLayout != null) {
                                mNullLayout.setNullLayoutType(1);
                            }
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        baseListFragment.hideLoading();
                        // The local list is unchanged on failure; only a type 3 message is shown.
                        baseListFragment.showMessage("删除失败", 3);
                    }
                });
        // Handing the Disposable to the fragment lets the pending delete be disposed from there.
        baseListFragment.addDisposable(disposable);
    }
}
