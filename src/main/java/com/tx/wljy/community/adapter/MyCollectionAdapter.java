package com.tx.wljy.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.PlayerBean;
import com.tx.wljy.activity.NoticeDetailsActivity;
import com.tx.wljy.home.adapter.MineVideoCollectionAdapter;
import com.tx.wljy.utils.AppUtils;

import io.reactivex.Observable;

/**
 * 收藏的文章（圈子），点开看全文
 */
public class MyCollectionAdapter extends MineVideoCollectionAdapter {

    public MyCollectionAdapter(final Context context, LRecyclerView recyclerView, BaseListFragment fragment) {
        super(context, recyclerView, fragment);
        // Each collected article opens in the detail page, with videoname as its title and path as
        // its url.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                // Items of this list must be PlayerBean, or the cast throws.
                PlayerBean article = (PlayerBean) bean;
                Bundle bundle = new Bundle();
                bundle.putString("title", article.getVideoname());
                bundle.putString("url", article.getPath());
                // The context given to the constructor must be an Activity, or this cast throws.
                AppUtils.getInstance().go2Activity((Activity) context, NoticeDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        return api.mineFileCollectionList(page, count, AppUtils.getInstance().getUserInfo().getUser_id());
    }
}
