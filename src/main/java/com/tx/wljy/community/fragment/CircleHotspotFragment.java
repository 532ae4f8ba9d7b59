package com.tx.wljy.community.fragment;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.CircleHotspotBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.DeleteListItemEvent;
import com.hx.frame.event.RefreshListCHFragmentEvent;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.CircleHotspotAdapter;
import com.tx.wljy.utils.AppUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 圈子热点：所有人的动态
 */
public class CircleHotspotFragment extends BaseListFragment implements CircleHotspotAdapter.onCircleLikeItemClickListener {

    private CircleHotspotAdapter circleHotspotAdapter;

    public static CircleHotspotFragment newInstance() {
        return new CircleHotspotFragment();
    }

    @Override
    public void initAdapter() {
        circleHotspotAdapter = new CircleHotspotAdapter(getActivity(), getContext(), mLRecyclerView, "", 0);
        circleHotspotAdapter.setCircleLikeItemClickListener(this);
        // Also kept as a typed field, so the like callback and the events can call
        // setUpdateItemChanged.
        adapter = circleHotspotAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_hotspot_fragment;
    }

    /** 点赞或取消 */
    @Override
    public void onCircleLikeItemClick(final CircleHotspotBean bean, final int position) {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        // The local bean changes only after the server succeeds. A failed request leaves the row
        // as it was.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .circleLike(userInfo.getUser_id(), bean.getUser_id(), bean.getId(), 0)
                .compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Status toggles between 1 and 2, and the count follows the new status.
                        // For example, status 2 with 5 likes becomes status 1 with 6. The status
                        // must be set first, because the count reads it.
                        bean.setLike_status(bean.getLike_status() == 1 ? 2 : 1);
                        bean.setLike_num(bean.getLike_status() == 1 ? bean.getLike_num() + 1 : bean.getLike_num() - 1);
                        circleHotspotAdapter.setUpdateItemChanged(position, bean);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String s) {
                        showMessage(s, 3);
                    }
                }));
    }

    @Subscribe
    public void onEventMainThread(RefreshListCHFragmentEvent event) {
        // An event carrying a bean updates that one row in place; without a bean the whole list
        // reloads.
        if (event.bean != null) {
            circleHotspotAdapter.setUpdateItemChanged(event.position, event.bean);
        } else {
            startRefresh();
        }
    }

    @Subscribe
    public void onEventMainThread(DeleteListItemEvent event) {
        // Any deletion reloads the whole list rather than removing one row.
        startRefresh();
    }
}
