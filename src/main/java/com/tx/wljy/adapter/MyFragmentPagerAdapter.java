package com.tx.wljy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 标题 + Fragment 的 ViewPager 适配器
 */
public class MyFragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final List<String> titleList;
    private final List<? extends Fragment> fragmentList;

    public MyFragmentPagerAdapter(FragmentManager fm, List<String> titleList, List<? extends Fragment> fragmentList) {
        super(fm);
        // The lists are kept, not copied. Titles need one entry per fragment, in the same order.
        this.titleList = titleList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows the fragments, so a shorter title list fails in getPageTitle.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
