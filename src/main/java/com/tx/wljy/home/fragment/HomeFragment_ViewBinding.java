/*
 * Connects HomeFragment's annotated fields to the views in its layout and sends clicks on the
 * search bar and the scan icon to onViewClicked. The constructor looks up each view by id and
 * throws an exception naming the field if a required view is missing. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind clears every bound field and listener
 * and may run only once.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View searchRayClickView;
  private View zxingClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.dingweiTv = Utils.findRequiredViewAsType(source, R.id.dingwei_tv, "field 'dingweiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_ray, "field 'searchRay' and method 'onViewClicked'");
    target.searchRay = Utils.castView(view, R.id.search_ray, "field 'searchRay'", RelativeLayout.class);
    searchRayClickView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zxing_iv, "field 'collectionIv' and method 'onViewClicked'");
    target.collectionIv = Utils.castView(view, R.id.zxing_iv, "field 'collectionIv'", ImageView.class);
    zxingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.midleRecyclerView = Utils.findRequiredViewAsType(source, R.id.midle_recyclerView, "field 'midleRecyclerView'", RecyclerView.class);
    target.topRay = Utils.findRequiredViewAsType(source, R.id.top_ray, "field 'topRay'", LinearLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", Banner.class);
    target.middleBanner = Utils.findRequiredViewAsType(source, R.id.middle_banner, "field 'middleBanner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first marks this binding as spent, so a second unbind throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingweiTv = null;
    target.searchRay = null;
    target.collectionIv = null;
    target.midleRecyclerView = null;
    target.topRay = null;
    target.topBanner = null;
    target.middleBanner = null;
    target.marqueeView = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops their references to the fragment held through target.
    searchRayClickView.setOnClickListener(null);
    searchRayClickView = null;
    zxingClickView.setOnClickListener(null);
    zxingClickView = null;
  }
}
