/*
 * Stubs onPageScrolled and onPageScrollStateChanged, so a subclass only has to implement
 * onPageSelected to react to page changes.
 */
package com.hx.frame.views;

import android.support.v4.view.ViewPager;

/**
 * 只监听 页面改变 Abstract implement OnPageChangeListener
 */
public abstract class BaseOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
