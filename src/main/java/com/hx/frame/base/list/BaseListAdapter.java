/*
 * Paged list adapter that loads its rows from the network: a subclass supplies the request
 * Observable and parses the returned JsonArray into rows. requestFirstPage resets paging and
 * cancels any running request. requestNextPage loads further pages while the footer is not already
 * loading and more data is expected, and both paths go through initData. On success the first page
 * clears the old rows, new rows are appended, an empty first page switches the NullLayout, a page
 * shorter than count ends paging, and page advances. On failure, a network or server error on page
 * one shows a reload layout, and any other error shows a toast.
 */
package com.hx.frame.base.list;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.google.gson.JsonArray;
import com.hx.frame.R;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.mvp.BaseView;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseEntity;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.utils.Utils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.hx.frame.views.NullLayout;
import com.zk.toast.ToastMaster;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T extends BaseEntity> extends RecyclerView.Adapter<BaseRViewHolder> {

    public Context mContext;
    public Activity activity;
    public BaseView baseView;
    /**
     * isRequestIng makes initData drop overlapping requests; isShow decides whether updateUI
     * changes the NullLayout.
     */
    public boolean isRequestIng, isShow = true;
    /**
     * page is the 1-based number of the page being loaded and is advanced after each successful
     * response; count is the page size, and a page with fewer rows than count ends paging.
     */
    public int page = 1, count = 20;
    public ArrayList<T> mDataList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public RequestSuccessListener requestSuccessListener;
    public NoDataListener noDataListener;
    public Handler handler = new Handler();
    public NullLayout mNullLayout;
    public LRecyclerView mLRecyclerView;
    StartRequestFirstPageListener startRequestFirstPageListener;
    private Disposable requestDisposable;

    /**
     * context must be an Activity that implements BaseView, or the casts throw. The recycler view
     * must already have a ViewGroup parent, and a sibling with id nullLayout is used only if it is
     * a NullLayout.
     */
    public BaseListAdapter(Context context, LRecyclerView lRecyclerView) {
        mContext = context;
        activity = (Activity) context;
        baseView = (BaseView) activity;
        mLRecyclerView = lRecyclerView;
        View nl = ((ViewGroup) lRecyclerView.getParent()).findViewById(R.id.nullLayout);
        if (nl != null) {
            if (nl instanceof NullLayout) {
                mNullLayout = (NullLayout) nl;
            }
        }
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public void onBindViewHolder(BaseRViewHolder baseViewHolder, final int position) {
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        this.mDataList.clear();
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        int lastIndex = this.mDataList.size();
        // Notifies only when rows were actually added, so an empty list sends no insert event.
        // Example: with 20 rows present, adding 5 inserts positions 20 to 24.
        if (this.mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int index) {
        if (mDataList.size() > 0) {
            mDataList.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setUpdate(int position, T t) {
        if (mDataList.size() > 0) {
            mDataList.set(position, t);
            // The row is replaced at once, but the refresh is posted to a Handler on the calling
            // thread's looper, so it runs after the current message finishes.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }


    public void setUpdateItemChanged(int position, T t) {
        if (mDataList.size() > 0) {
            mDataList.set(position, t);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(position);
                }
            });
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    ///// 每个业务在Api中提供各自的列表请求
    public abstract Observable<BaseBean<BaseListBean>> getRequestObservable(Api api);


    public void initData() {
        // A second call while a request is running is dropped; requestFirstPage cancels the
        // running request first, so a refresh is not lost.
        if (isRequestIng) {
            return;
        }
        isRequestIng = true;

        Disposable disposable = getRequestObservable(ApiClient.getInstance().getRetrofit().create(Api.class))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<BaseListBean>() {
                    @Override
                    public void accept(BaseListBean baseListBean) throws Exception {
                        JsonArray jsonArray = baseListBean.getList();
                        // stopRefresh runs before updateUI, so on page one the old rows are
                        // cleared before the new page is appended.
                        stopRefresh(jsonArray);
                        updateUI(getParseData(jsonArray));
                        isRequestIng = false;
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        // On failure page is not advanced, so the next load-more asks for the same
                        // page again.
                        stopRefresh(null);
                        isRequestIng = false;
                        requestFailShowNullLayout(msg);
                    }
                });
        // Kept so requestFirstPage can dispose this request; it is also registered with the
        // activity through addDisposable.
        requestDisposable = disposable;
        ((BaseView) activity).addDisposable(disposable);
    }

    ///  在第一页出现错误的时候，显示断网或者服务器异常界面
    public void requestFailShowNullLayout(String msg) {
        // Only a first-page failure whose message equals one of the two string resources hides the
        // list and shows the reload layout; later pages and other messages only show a toast.
        if (page == 1 && mNullLayout != null
                && (mContext.getResources().getString(R.string.noInternet).equals(msg)
                || mContext.getResources().getString(R.string.serverLoadException).equals(msg))) {
            mNullLayout.setNullTV(msg);
            mNullLayout.setNullLayoutType(2);
            mNullLayout.setReloadListener(new NullLayout.ReloadListener() {
                @Override
                public void reload() {
                    mLRecyclerView.setVisibility(View.VISIBLE);

                    LRecyclerViewAdapter mLRecyclerViewAdapter = (LRecyclerViewAdapter) mLRecyclerView.getAdapter();
                    View headerview = mLRecyclerViewAdapter.getHeaderView();
                    if (headerview != null) {
                        headerview.setVisibility(View.INVISIBLE);
                    }
                    mLRecyclerView.startRefresh();
                }
            });
            mLRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            ToastMaster.showUniversalToast(mContext, msg, 3);
        }
    }


    public void requestFirstPage() {
        if (startRequestFirstPageListener != null) {
            startRequestFirstPageListener.start();
        }
        // Resets the end-of-data state left by an earlier short page, so load-more works again
        // after a refresh.
        mLRecyclerView.setHasMoreData(true);
        RecyclerViewStateUtils.setFooterViewState(mLRecyclerView, LoadingFooter.State.Normal);
        // Cancels an in-flight request and clears the flag; otherwise initData would return early.
        if (isRequestIng && requestDisposable != null) {
            requestDisposable.dispose();
            isRequestIng = false;
        }
        page = 1;
        initData();
    }

    public void requestNextPage() {
        LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mLRecyclerView);
        // A load-more that arrives while the footer shows Loading is ignored.
        if (state == LoadingFooter.State.Loading) {
            Utils.s("the state is Loading, just wait..");
            return;
        }
        if (mLRecyclerView.isHasMoreData()) {
            RecyclerViewStateUtils.setFooterViewState(activity, mLRecyclerView, count, LoadingFooter.State.Loading, null);
            initData();
        } else {
            RecyclerViewStateUtils.setFooterViewState(activity, mLRecyclerView, count, LoadingFooter.State.TheEnd, null);
        }
    }

    public void stopRefresh(JsonArray jsonArray) {
        // Only the first page completes the header refresh and clears the old rows; every response
        // resets the footer to Normal.
        if (page == 1) {
            setCompleteText(jsonArray);
            mLRecyclerView.refreshComplete();
            clear();
        }
        RecyclerViewStateUtils.setFooterViewState(mLRecyclerView, LoadingFooter.State.Normal);
    }

    public void setCompleteText(final JsonArray jsonArray) {

    }

    public void updateUI(final List<T> list) {

        // Example with count 20: page 1 returning no rows sets NullLayout type 1 and reports
        // noData(true). Page 1 returning 20 rows sets type 3, appends them, keeps more data on and
        // moves page to 2. A later page returning 7 rows appends them and turns more data off.
        if (page == 1 && (list == null || list.size() == 0)) {
            if (isShow && mNullLayout != null) {
                mNullLayout.setNullLayoutType(1);
            }
            if (noDataListener != null) {
                noDataListener.noData(true);
            }
        } else {
            if (isShow && mNullLayout != null) {
                mNullLayout.setNullLayoutType(3);
            }
            if (noDataListener != null) {
                noDataListener.noData(false);
            }
            requestSuccess(list);
        }

        if (list != null && list.size() > 0) {
            addAll(list);
        }
        if (list == null || list.size() < count) {
            mLRecyclerView.setHasMoreData(false);
        }

        // page advances even when the response is empty or short.
        page++;
        notifyDataSetChanged();
    }

    public void setStartRequestFirstPageListener(StartRequestFirstPageListener startRequestFirstPageListener) {
        this.startRequestFirstPageListener = startRequestFirstPageListener;
    }


    public abstract List<T> getParseData(JsonArray jsonArray);

    public void setNoDataListener(NoDataListener noDataListener) {
        this.noDataListener = noDataListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setRequestSuccessListener(RequestSuccessListener requestSuccessListener) {
        this.requestSuccessListener = requestSuccessListener;
    }

    public void requestSuccess(List<T> gList) {

    }

    public interface RequestSuccessListener {

        void success(Object object);

    }

    public interface OnItemClickListener {
        void onItemClick(Object bean, int position);
    }

    public interface NoDataListener {
        void noData(boolean isNoData);
    }

    public interface StartRequestFirstPageListener {
        void start();
    }
}
