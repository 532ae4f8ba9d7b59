/*
 * Looks up the header and pager views of a FreshServersFragment layout by id, stores them in the
 * fragment's fields, and routes clicks on four of them (collectionIv, menuIv, erweimaLay and
 * daoHangTv) to the fragment's one onViewClicked handler. Each lookup fails with an exception if
 * the id is missing or the view has a different type. The clickable views are also kept in fields
 * of this object, so unbind can still reach them after it has cleared the fragment's fields.
 * unbind may run only once per binding.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FreshServersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is what makes a second unbind call throw.
   */
  private FreshServersFragment target;

  /**
   * Each of these four holds a view that got a click listener, so unbind can detach that listener.
   */
  private View collectionIvClickView;
  private View menuIvClickView;
  private View erweimaLayClickView;
  private View daoHangTvClickView;

  @UiThread
  public FreshServersFragment_ViewBinding(final FreshServersFragment target, View source) {
    this.target = target;

    View view;
    target.leftIV = Utils.findRequiredViewAsType(source, R.id.leftIV, "field 'leftIV'", ImageView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'leftLayout'", RelativeLayout.class);
    target.leftTV = Utils.findRequiredViewAsType(source, R.id.leftTV, "field 'leftTV'", TextView.class);
    // findRequiredView and castView run as separate steps here because the plain View is needed
    // again to attach the listener. The description names both the field and the method, so a
    // failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.collection_iv, "field 'collectionIv' and method 'onViewClicked'");
    target.collectionIv = Utils.castView(view, R.id.collection_iv, "field 'collectionIv'", ImageView.class);
    collectionIvClickView = view;
    // All four listeners call the same onViewClicked, so the fragment has to tell them apart by
    // the clicked view it receives. The debouncing base class guards against rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_iv, "field 'menuIv' and method 'onViewClicked'");
    target.menuIv = Utils.castView(view, R.id.menu_iv, "field 'menuIv'", ImageView.class);
    menuIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    // Only its container, erweimaLay, gets a click listener, so taps on this image are handled
    // through the layout around it.
    target.erweimaIv = Utils.findRequiredViewAsType(source, R.id.erweima_iv, "field 'erweimaIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.erweima_lay, "field 'erweimaLay' and method 'onViewClicked'");
    target.erweimaLay = Utils.castView(view, R.id.erweima_lay, "field 'erweimaLay'", LinearLayout.class);
    erweimaLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingNameTv = Utils.findRequiredViewAsType(source, R.id.shopping_name_tv, "field 'shoppingNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dao_hang_tv, "field 'daoHangTv' and method 'onViewClicked'");
    target.daoHangTv = Utils.castView(view, R.id.dao_hang_tv, "field 'daoHangTv'", TextView.class);
    daoHangTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRay = Utils.findRequiredViewAsType(source, R.id.top_ray, "field 'topRay'", RelativeLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshServersFragment target = this.target;
    // Because of this check, a second unbind fails instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment's view fields are nulled next, so it no longer holds these views after unbind.
    this.target = null;

    target.leftIV = null;
    target.leftLayout = null;
    target.leftTV = null;
    target.collectionIv = null;
    target.menuIv = null;
    target.rightLayout = null;
    target.erweimaIv = null;
    target.erweimaLay = null;
    target.shoppingNameTv = null;
    target.daoHangTv = null;
    target.topRay = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.scrollContainer = null;

    // Each anonymous listener captures target, so removing it stops clicks from reaching the
    // fragment after unbind.
    collectionIvClickView.setOnClickListener(null);
    collectionIvClickView = null;
    menuIvClickView.setOnClickListener(null);
    menuIvClickView = null;
    erweimaLayClickView.setOnClickListener(null);
    erweimaLayClickView = null;
    daoHangTvClickView.setOnClickListener(null);
    daoHangTvClickView = null;
  }
}
