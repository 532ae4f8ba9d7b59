/*
 * Shows a paged list of followed users and lets the viewer act on each entry through a bottom
 * dialog. The request for a page comes from getRequestObservable, and getParseData turns its JSON
 * array into FollowBean items. Each row's ViewHolder.buildUI fills in the avatar and name, plus a
 * follow button whose colours follow its label. Tapping the button can open OperationDialog, whose
 * two actions lead to onCancelFollow or onTopLoad. Both reset page to 1, make the hosting
 * BaseListFragment show loading and then refresh, and hand their subscription to that fragment.
 */
package com.tx.wljy.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.hx.frame.bean.FollowBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.community.activity.OtherHorizonActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ButtomDialog;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Describe:关注列表适配器
 */
public class FollowAdapter extends BaseListAdapter<FollowBean> {

    /**
     * Id of the logged-in viewer, read once in the constructor.
     */
    private String userId = "";
    /**
     * Id of the user whose follow list is shown.
     */
    private String pid = "";
    private BaseListFragment baseListFragment;

    /**
     * True only when the viewer is looking at their own list; decides whether the dialog offers
     * the pin option.
     */
    private boolean isTop = false;

    public FollowAdapter(Context context, LRecyclerView recyclerView, BaseListFragment baseListFragment,
                         String pId) {
        super(context, recyclerView);
        // getUserInfo() is dereferenced without a null check here, so the adapter can only be
        // built while a user is logged in.
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.baseListFragment = baseListFragment;
        this.pid = pId;
        // For example, userId "7" and pId "7" give isTop true; any other pId gives false.
        if (userId.equals(pid)) {
            isTop = true;
        } else {
            isTop = false;
        }
    }


    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // page and count are the paging fields of the base adapter; both the viewer and the list
        // owner are sent.
        return api.followList(page, count, userId, pid);
    }

    @Override
    public List<FollowBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, FollowBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 is inflated; any other type returns null.
        BaseRViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        // Rows of other view types are never bound.
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.nick_name_tv)
        TextView nickNameTv;
        @BindView(R.id.view_ray)
        RelativeLayout viewRay;
        @BindView(R.id.follow_tv)
        TextView followTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            // mDataList is the base adapter's list of parsed items, indexed by adapter position.
            final FollowBean followBean = mDataList.get(position);
            nickNameTv.setText(followBean.getNickname());

            ImageLoaderUtil.getInstance().loadCircleImage(mContext, followBean.getAvatar(), headIv);

            //设置关注
            followTv.setText(followBean.getFollow_msg());
            // Must run after setText, because the style is chosen by reading the label back.
            setViewData(followTv);
            followTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the viewer's own list, every label opens the dialog. On someone else's
                    // list, only the not-yet-followed label "关注" opens it; the other labels ignore
                    // the tap.
                    if (userId.equals(pid)){
                        //弹出对话框
                        OperationDialog(mContext,followTv,followBean.getFollow_id(),followBean.getId());
                    }else {
                        String text = followTv.getText().toString().trim();
                        if (text.equals("关注")){
                            OperationDialog(mContext,followTv,followBean.getFollow_id(),followBean.getId());
                        }

                    }
                }
            });

            viewRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The entry's follow_id is passed under the key "user_id", and its nickname
                    // under "title".
                    bundle.putString("user_id",followBean.getFollow_id());
                    bundle.putString("title",followBean.getNickname());
                    // The cast needs the adapter to have been built with an Activity context.
                    BaseAppUtils.getInstance().go2Activity((Activity) mContext,OtherHorizonActivity.class,bundle);
                }
            });
            //如果是自己,不显示关注按钮
            if (userId.equals(followBean.getFollow_id())){
                followTv.setVisibility(View.GONE);
            }else {
                // Visibility is set in both branches because a recycled holder may still carry
                // GONE from a row that was the viewer's own.
                followTv.setVisibility(View.VISIBLE);
            }
        }
    }


    /*取消关注*/
    private void onCancelFollow(final TextView followTv, String followId) {
        // If no user is stored, nothing happens: no loading state and no request.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            // Loading is shown before the request; both the success path and the error path hide
            // it.
            baseListFragment.showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .cancelFollow(userBean.getUser_id(), followId)
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {
                            baseListFragment.hideLoading();
                            // Resetting page to 1 makes the refresh reload from the first page.
                            page = 1;
                            baseListFragment.startRefresh();
                            // The label is toggled locally as well: "互为关注" or "已关注" become "关注"
                            // with the add style, and "关注" becomes "已关注" with the followed style.
                            // The request sent is cancelFollow in every case. Any other label is
                            // left as it is.
                            String text = followTv.getText().toString();
                            if (text.equals("互为关注")){
                                followTv.setText("关注");
                                followTv.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                                followTv.setBackgroundResource(R.drawable.add_follow_bg);
                            }else if (text.equals("已关注")){
                                followTv.setText("关注");
                                followTv.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                                followTv.setBackgroundResource(R.drawable.add_follow_bg);
                            }else if (text.equals("关注")){
                                followTv.setText("已关注");
                                followTv.setTextColor(mContext.getResources().getColor(R.color.textColor5));
                                followTv.setBackgroundResource(R.drawable.follow_bg);
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseListFragment.hideLoading();
                            baseListFragment.showMessage(message, 3);
                        }
                    });
            // Registering the subscription lets the fragment dispose of a request that is still
            // pending.
            baseListFragment.addDisposable(disposable);
        }
    }

    //按关注状态设置按钮样式
    private void setViewData(TextView followTv){
        // Only three labels are recognised. Any other text leaves the colour and background
        // untouched, so a recycled holder keeps the style of its previous row.
        String text = followTv.getText().toString();
        if (text.equals("互为关注")){
            followTv.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            followTv.setBackgroundResource(R.drawable.fans_bg);
        }else if (text.equals("已关注")){
            followTv.setTextColor(mContext.getResources().getColor(R.color.textColor5));
            followTv.setBackgroundResource(R.drawable.follow_bg);
        }else if (text.equals("关注")){
            followTv.setTextColor(mContext.getResources().getColor(R.color.textColor6));
            followTv.setBackgroundResource(R.drawable.add_follow_bg);
        }
    }

    //弹出框
    private void OperationDialog(Context context,final TextView followTv,final String follow_id,final String id){
        // Builds a bottom sheet with an optional pin row, an action row and a cancel row. Each row
        // dismisses the dialog before acting.
        final ButtomDialog mChooseDialog = new ButtomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.onperation_dialog, null);
        TextView topTv = view.findViewById(R.id.top_tv);
        TextView operationTv = view.findViewById(R.id.onperation_tv);
        View line_view = view.findViewById(R.id.line_view);
        // The pin row and its divider show only when isTop holds, that is, on the viewer's own
        // list.
        if (isTop){
            line_view.setVisibility(View.VISIBLE);
            topTv.setVisibility(View.VISIBLE);
        }else {
            line_view.setVisibility(View.GONE);
            topTv.setVisibility(View.GONE);
        }
        // The action row repeats the button's current label, but tapping it always calls
        // onCancelFollow.
        operationTv.setText(followTv.getText().toString());

        topTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
                // The pin request gets the entry's own id, not its follow_id.
                onTopLoad(id);
            }
        });

        operationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
                // Passing the row's button lets onCancelFollow restyle it after the request
                // succeeds.
                onCancelFollow(followTv,follow_id);
            }
        });
        TextView chooseCancle = view.findViewById(R.id.action_sheet_cancel_tv);
        chooseCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
            }
        });
        // The content view is set before show so the dialog opens with these rows.
        mChooseDialog.setContentView(view);
        mChooseDialog.show();
    }

    //置顶
    private void onTopLoad(String follow_id){
        // The parameter receives the entry id that OperationDialog passes in, despite its name.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            baseListFragment.showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .fansAndFollowTop(userBean.getUser_id(), follow_id,1)
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object object) {
                            // page goes back to 1 so the refreshed list starts from the first
                            // page.
                            page = 1;
                            baseListFragment.hideLoading();
                            baseListFragment.startRefresh();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseListFragment.hideLoading();
                            baseListFragment.showMessage(message, 3);
                        }
                    });
            baseListFragment.addDisposable(disposable);
        }
    }
}
