/*
 * Shows a fixed list of prebuilt views as ViewPager pages, with each page's title taken from a
 * parallel list at the same index.
 */
package com.hx.frame.base.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> list;
    private List<String> titleList;
    private Context context;


    public ViewPagerAdapter(Context context, List<String> titleList, List<View> list) {
        this.context = context;
        this.titleList = titleList;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so its old parent is emptied before it is added; the
        // view itself is returned as the page key that isViewFromObject compares by identity.
        View view = list.get(position);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeAllViews();
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleList needs at least as many entries as the view list, because getCount is based on
        // the views alone.
        return titleList.get(position);
    }
}
