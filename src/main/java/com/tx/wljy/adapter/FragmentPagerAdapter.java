package com.tx.wljy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 同 MyFragmentPagerAdapter
 */
public class FragmentPagerAdapter extends MyFragmentPagerAdapter {
    /**
     * Same arguments as MyFragmentPagerAdapter, passed through unchanged.
     */
    public FragmentPagerAdapter(FragmentManager fm, List<String> titleList, List<? extends Fragment> fragmentList) {
        super(fm, titleList, fragmentList);
    }
}
