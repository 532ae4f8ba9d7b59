package com.tx.wljy.community.adapter;

import android.content.Context;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;

/**
 * 粉丝列表，条目同关注
 */
public class FansAdapter extends FollowAdapter {
    private final String pid;

    public FansAdapter(Context context, LRecyclerView recyclerView, BaseListFragment baseListFragment, String pId) {
        super(context, recyclerView, baseListFragment, pId);
        // The id is also kept here because the request below needs it.
        pid = pId;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // Sends the current user's id together with pid, whose fans are listed. page and count
        // come from the paging base class.
        return api.fansList(page, count, AppUtils.getInstance().getUserInfo().getUser_id(), pid);
    }
}
