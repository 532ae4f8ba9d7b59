/*
 * Supplies banner pages to a ViewPager. Each page is a newly inflated ImageView added to the
 * container, and the page count follows the list given to setList.
 */
package com.tx.wljy.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hx.frame.bean.BannerBean;
import com.tx.wljy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * banner 处理
 */
public class BannerPagerAdapter extends PagerAdapter {
    private List<BannerBean.BannerListBean> list = new ArrayList<>();

    private Context context;
    private Activity activity;

    public BannerPagerAdapter(Context context) {
        this.context = context;
        this.activity = (Activity) context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerBean.BannerListBean info = list.get(position);
        // Inflated with a null root and then added to the container, so the pager gives it layout
        // params.
        ImageView view = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.home_header_banner_item, null);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added for this page.
        container.removeView((View) object);
    }


    public void setList(List<BannerBean.BannerListBean> list) {
        // The caller's list is stored, not copied. notifyDataSetChanged makes the pager ask
        // getCount again.
        this.list = list;
        notifyDataSetChanged();
    }
}
