/*
 * ViewPager whose swiping can be switched off, and whose setCurrentItem(int) always jumps without
 * the smooth-scroll animation.
 */
package com.hx.frame.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义ViewPager
 */

public class CustomViewPager extends ViewPager {

    /**
     * When false, both touch methods return false: the pager neither intercepts drags from its
     * pages nor consumes its own touches, so swipes never change the page.
     */
    private boolean isScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否允许滑动
     * @param scroll
     */
    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Programmatic page changes still work while scrolling is off.
        setCurrentItem(item, false);//切换时不使用平滑滚动
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean b = false;
        if (isScroll) {
            b = super.onTouchEvent(ev);
        }
        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean b = false;
        if (isScroll) {
            b = super.onInterceptTouchEvent(ev);
        }
        return b;
    }

}
