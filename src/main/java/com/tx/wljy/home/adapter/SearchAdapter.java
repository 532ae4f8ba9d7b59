/*
 * Pages search results into a recycler list, in follow mode (mIndex 0) or collect mode (any other
 * mIndex), and lets each row act on its entry. getRequestObservable builds the page request and
 * getParseData turns the returned JSON array into SearchItemBean items, which each ViewHolder
 * renders from mDataList. A row tap goes to the registered onSearchItemClickListener. The row's
 * button calls onCancelFollow in mode 0 or onCollect otherwise. Each posts to the API, drives the
 * owning BaseListFragment's loading indicator and messages, and on success flips the button and
 * stores the item through setUpdate.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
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
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.LocationBean;
import com.hx.frame.bean.SearchItemBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.app.MyApplication;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchAdapter extends BaseListAdapter<SearchItemBean> {

    /**
     * Receives row taps; until setOnSearchItemClickListener is called it is null and taps are
     * ignored.
     */
    private onSearchItemClickListener commentItemClickListener;
    /**
     * Owning list screen: shows and hides the loading indicator, shows error messages and receives
     * the request disposables from onCancelFollow and onCollect.
     */
    private BaseListFragment baseListFragment;
    /**
     * Current user's id, set in the constructor; sent with every search and compared with item ids
     * to hide the button on the user's own entry in mode 0.
     */
    private String userId = "";
    private int mIndex = 0;//0为关注，其他为收藏

    public SearchAdapter(Context context, LRecyclerView recyclerView, int mIndex, BaseListFragment baseListFragment) {
        super(context, recyclerView);
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.mIndex = mIndex;
        // The LocationBean is fetched once here and reused by every search request.
        this.locationBean = MyApplication.getApplication().getLocationBean();
        this.baseListFragment = baseListFragment;
    }

    /**
     * Field initializers run before the constructor body whatever their position, so searchContent
     * starts empty and locationBean keeps the constructor's value.
     */
    private String searchContent = "";
    private LocationBean locationBean;

    public void setSearchContent(String searchContent) {
        // Resetting page to 1 makes the next request start from the first page of the new query;
        // this method does not fetch by itself.
        this.page = 1;
        this.searchContent = searchContent;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // Example: page 2 in mode 1 with query "abc" sends (2, count, userId, 1, "abc", latitude,
        // longitude).
        return api.searchList(page, count, userId, mIndex, searchContent, locationBean.latitude, locationBean.longitude);
    }

    @Override
    public List<SearchItemBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, SearchItemBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets a search_item row; any other type yields null.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_item, parent, false);
            return new ViewHolder(view);
        }
        return null;

    }


    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    public void setOnSearchItemClickListener(onSearchItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    public interface onSearchItemClickListener {
        /**
         * iType receives the adapter's mIndex, so a listener can tell follow mode from collect
         * mode.
         */
        void onSearchItemClick(SearchItemBean searchItemBean, int iType);
    }

    /**
     * Holder for one search_item row; ButterKnife.bind fills its fields through
     * SearchAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.describe_tv)
        TextView describeTv;
        @BindView(R.id.fans_tv)
        TextView fansTv;
        @BindView(R.id.operation_tv)
        TextView operationTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.right_lay)
        LinearLayout rightLay;
        @BindView(R.id.view_ray)
        RelativeLayout viewRay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int index) {
            super.buildUI(index);
            // index is the position passed from onBindViewHolder; it reads the item here and later
            // writes it back through setUpdate.
            final SearchItemBean searchItemBean = mDataList.get(index);
            nameTv.setText(searchItemBean.getName());
            distanceTv.setText(searchItemBean.getDistance());
            fansTv.setText("粉丝：" + searchItemBean.getFans_num());
            describeTv.setText(searchItemBean.getAutograph());
            ImageLoaderUtil.getInstance().loadCircleImage(mContext, searchItemBean.getAvatar(), headIv);

            // The listener is replaced on each bind, so a recycled row reports its current item.
            viewRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commentItemClickListener != null)
                        commentItemClickListener.onSearchItemClick(searchItemBean, mIndex);
                }
            });
            // Both branches set text, clickability, color and background, because a recycled
            // holder still carries the previous row's button state. Example: in mode 1 an
            // uncollected item shows "收藏", clickable, on add_follow_bg; a collected one shows
            // "已收藏", not clickable, on follow_bg.
            if (!searchItemBean.isIs_collect()) {
                if (mIndex == 0) {
                    operationTv.setText("关注");
                } else {
                    operationTv.setText("收藏");
                }
                operationTv.setClickable(true);
                operationTv.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                operationTv.setBackgroundResource(R.drawable.add_follow_bg);
                operationTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIndex == 0) {
                            onCancelFollow(operationTv, searchItemBean, index);
                        } else {
                            onCollect(operationTv, searchItemBean, index);
                        }

                    }
                });
            } else {
                if (mIndex == 0) {
                    operationTv.setText("已关注");
                } else {
                    operationTv.setText("已收藏");
                }
                // The listener set by an earlier bind is not removed; turning clickability off
                // keeps it from firing.
                operationTv.setClickable(false);
                operationTv.setTextColor(mContext.getResources().getColor(R.color.textColor5));
                operationTv.setBackgroundResource(R.drawable.follow_bg);

            }
            // Visibility is set in both cases so a recycled row that was hidden for the user's own
            // entry becomes visible again.
            if (mIndex == 0 && userId.equals(searchItemBean.getId())) {
                operationTv.setVisibility(View.GONE);

            } else {
                operationTv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Sends cancelFollow for the item with the current user's id and, on success, updates followTv
     * according to its label; does nothing when getUserInfo returns null.
     */
    private void onCancelFollow(final TextView followTv, final SearchItemBean searchItemBean, final int index) {
        UserBean user = AppUtils.getInstance().getUserInfo();
        if (user != null) {
            baseListFragment.showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .cancelFollow(user.getUser_id(), searchItemBean.getId())
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object data) {
                            baseListFragment.hideLoading();
                            // The label read when the response arrives picks the transition.
                            // "互为关注" or "已关注" return to the "关注" style. "关注" becomes "已关注" and is
                            // locked, and the item is marked is_collect and stored with setUpdate
                            // so later binds show the done state.
                            String type = followTv.getText().toString();
                            if (type.equals("互为关注")) {
                                followTv.setText("关注");
                                followTv.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                                followTv.setBackgroundResource(R.drawable.add_follow_bg);
                            } else if (type.equals("已关注")) {
                                followTv.setText("关注");
                                followTv.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                                followTv.setBackgroundResource(R.drawable.add_follow_bg);
                            } else if (type.equals("关注")) {
                                followTv.setText("已关注");
                                followTv.setTextColor(mContext.getResources().getColor(R.color.textColor5));
                                followTv.setBackgroundResource(R.drawable.follow_bg);
                                followTv.setClickable(false);
                                searchItemBean.setIs_collect(true);
                                setUpdate(index, searchItemBean);
                            }

                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseListFragment.hideLoading();
                            // Failure still hides the loading indicator before showing the
                            // message.
                            baseListFragment.showMessage(message, 3);
                        }
                    });
            // The subscription goes to the fragment through addDisposable rather than being kept
            // here.
            baseListFragment.addDisposable(disposable);
        }

    }

    /**
     * Same flow as onCancelFollow but calls searchCollect with mIndex; buildUI calls it only when
     * mIndex is not 0.
     */
    private void onCollect(final TextView followTv, final SearchItemBean searchItemBean, final int index) {
        UserBean user = AppUtils.getInstance().getUserInfo();
        if (user != null) {
            baseListFragment.showLoading();
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .searchCollect(user.getUser_id(), searchItemBean.getId(), mIndex)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object data) {
                            baseListFragment.hideLoading();
                            String type = followTv.getText().toString();
                            // Only the "收藏" label is advanced; the item is marked is_collect and
                            // saved with setUpdate, so a rebind shows "已收藏" with a non-clickable
                            // button.
                            if (type.equals("收藏")) {
                                followTv.setText("已收藏");
                                followTv.setTextColor(mContext.getResources().getColor(R.color.textColor5));
                                followTv.setBackgroundResource(R.drawable.follow_bg);
                                followTv.setClickable(false);
                                searchItemBean.setIs_collect(true);
                                setUpdate(index, searchItemBean);
                            }

                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            baseListFragment.hideLoading();
                            // On failure the button keeps its label and stays clickable, so the
                            // user can tap again.
                            baseListFragment.showMessage(message, 3);
                        }
                    });
            baseListFragment.addDisposable(disposable);
        }

    }
}
