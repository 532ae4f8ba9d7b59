/*
 * Attaches the fragment's annotated fields to views found in the inflated layout and sends clicks
 * on four views to onViewClicked. The constructor does all lookups and listener setup; unbind
 * reverses it and may be called only once. The separately held view references exist so that
 * unbind can detach their listeners, including the navigation text view, which has no field on the
 * fragment.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.youth.banner.Banner;

public class PropertyServersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PropertyServersFragment target;

  /**
   * These four references let unbind remove the click listeners it installed.
   */
  private View erweimaIvView;
  private View collectionIvView;
  private View menuIvView;
  private View daoHangTvView;

  @UiThread
  public PropertyServersFragment_ViewBinding(final PropertyServersFragment target, View source) {
    this.target = target;

    View view;
    target.leftIV = Utils.findRequiredViewAsType(source, R.id.leftIV, "field 'leftIV'", ImageView.class);
    target.leftTV = Utils.findRequiredViewAsType(source, R.id.leftTV, "field 'leftTV'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'leftLayout'", RelativeLayout.class);
    target.topRay = Utils.findRequiredViewAsType(source, R.id.top_ray, "field 'topRay'", RelativeLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", Banner.class);
    target.midleRecyclerView = Utils.findRequiredViewAsType(source, R.id.midle_recyclerView, "field 'midleRecyclerView'", RecyclerView.class);
    target.middleBanner = Utils.findRequiredViewAsType(source, R.id.middle_banner, "field 'middleBanner'", Banner.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.propertyNameTv = Utils.findRequiredViewAsType(source, R.id.property_name_tv, "field 'propertyNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erweima_iv, "field 'erweimaIv' and method 'onViewClicked'");
    target.erweimaIv = Utils.castView(view, R.id.erweima_iv, "field 'erweimaIv'", ImageView.class);
    erweimaIvView = view;
    // Debounced listeners forward each accepted tap to the fragment's single onViewClicked
    // handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_iv, "field 'collectionIv' and method 'onViewClicked'");
    target.collectionIv = Utils.castView(view, R.id.collection_iv, "field 'collectionIv'", ImageView.class);
    collectionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_iv, "field 'menuIv' and method 'onViewClicked'");
    target.menuIv = Utils.castView(view, R.id.menu_iv, "field 'menuIv'", ImageView.class);
    menuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This view is bound only for its click method, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.dao_hang_tv, "method 'onViewClicked'");
    daoHangTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyServersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIV = null;
    target.leftTV = null;
    target.leftLayout = null;
    target.topRay = null;
    target.topBanner = null;
    target.midleRecyclerView = null;
    target.middleBanner = null;
    target.rightLayout = null;
    target.propertyNameTv = null;
    target.erweimaIv = null;
    target.collectionIv = null;
    target.menuIv = null;
    target.swipeRefreshLayout = null;

    erweimaIvView.setOnClickListener(null);
    erweimaIvView = null;
    collectionIvView.setOnClickListener(null);
    collectionIvView = null;
    menuIvView.setOnClickListener(null);
    menuIvView = null;
    daoHangTvView.setOnClickListener(null);
    daoHangTvView = null;
  }
}
