/*
 * Shared view helpers: a process-wide guard against repeated taps for click handlers, and a
 * one-shot animation that floats a "1" badge from a view along a curve to a target point and
 * removes the badge when the animation stops.
 */
package com.tx.wljy.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.tx.wljy.R;

public class ViewUtils {
    private static long lastClickTime;

    /**
     * Returns true when called less than 200 ms after the last call that returned false. Only
     * accepted calls move lastClickTime, so after an accept at 1000 ms, calls at 1150 and 1199 are
     * rejected and one at 1250 is accepted. The method is static and synchronized, so every caller
     * shares one timer.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 200) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void addTvAnim(View v, int[] end_loc, Context context, CoordinatorLayout rootview) {
        //获得购物车数字和控件坐标
        int[] start_loc = new int[2];
        v.getLocationInWindow(start_loc);
        //设置动画路径
        Path path = new Path();
        // The curve starts 400 px above v's window position. It bends through a control point at
        // the target's x and 200 px above v, and it ends at end_loc.
        path.moveTo(start_loc[0], start_loc[1] - 400);
        //控件坐标加载到有贝塞尔曲线的路径上
        path.quadTo(end_loc[0], start_loc[1] - 200, end_loc[0], end_loc[1]);
//        rootview是你页面的根布局
//        创建动画控件
        final TextView tv = new TextView(context);
//        控件样式
        tv.setBackgroundResource(R.drawable.circle_blue);
        tv.setText("1");
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
//      并添加或形象，也就说移动的内容
        rootview.addView(tv, new CoordinatorLayout.LayoutParams(v.getWidth(), v.getHeight()));
//        开始处理动画
        ViewAnimator.animate(tv)
                .path(path)
                .accelerate()
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
//                        动画结束后删除添加的控件
                        rootview.removeView(tv);
                    }
                })
                .start();
    }
}
