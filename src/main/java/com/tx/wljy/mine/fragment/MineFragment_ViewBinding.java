/*
 * Ties MineFragment's annotated fields to views in its inflated layout and routes their clicks to
 * its onViewClicked. The constructor looks up each id in the source view, failing with the quoted
 * field name when a required view is missing or has the wrong type, and keeps a private reference
 * to every clickable view. unbind undoes this once: it nulls the fragment's fields, removes the
 * listeners and drops those references, and a second call throws.
 */
package com.tx.wljy.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can remove the listeners; the fragment's own fields are cleared on their
   * own.
   */
  private View inforRayView;
  private View collectionRayView;
  private View authenticationRayView;
  private View accountRayView;
  private View settingRayView;
  private View aboutRayView;
  private View outLoginRayView;
  private View mineZxingView;
  private View advRayView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Holds each clickable view between lookup, cast and listener setup.
    View view;
    target.avatarHeadIv = Utils.findRequiredViewAsType(source, R.id.avatar_head_iv, "field 'avatarHeadIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.infor_ray, "field 'inforRay' and method 'onViewClicked'");
    target.inforRay = Utils.castView(view, R.id.infor_ray, "field 'inforRay'", RelativeLayout.class);
    inforRayView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_ray, "field 'collectionRay' and method 'onViewClicked'");
    target.collectionRay = Utils.castView(view, R.id.collection_ray, "field 'collectionRay'", RelativeLayout.class);
    collectionRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_ray, "field 'authenticationRay' and method 'onViewClicked'");
    target.authenticationRay = Utils.castView(view, R.id.authentication_ray, "field 'authenticationRay'", RelativeLayout.class);
    authenticationRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_ray, "field 'accountRay' and method 'onViewClicked'");
    target.accountRay = Utils.castView(view, R.id.account_ray, "field 'accountRay'", RelativeLayout.class);
    accountRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ray, "field 'settingRay' and method 'onViewClicked'");
    target.settingRay = Utils.castView(view, R.id.setting_ray, "field 'settingRay'", RelativeLayout.class);
    settingRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are only found and typed.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_ray, "field 'aboutRay' and method 'onViewClicked'");
    target.aboutRay = Utils.castView(view, R.id.about_ray, "field 'aboutRay'", RelativeLayout.class);
    aboutRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tellRay = Utils.findRequiredViewAsType(source, R.id.tell_ray, "field 'tellRay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.out_login_ray, "field 'outLoginRay' and method 'onViewClicked'");
    target.outLoginRay = Utils.castView(view, R.id.out_login_ray, "field 'outLoginRay'", RelativeLayout.class);
    outLoginRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_zxing_iv, "field 'mineZxingIv' and method 'onViewClicked'");
    target.mineZxingIv = Utils.castView(view, R.id.mine_zxing_iv, "field 'mineZxingIv'", ImageView.class);
    mineZxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isAuthenticationTv = Utils.findRequiredViewAsType(source, R.id.is_authentication_tv, "field 'isAuthenticationTv'", TextView.class);
    // adv_ray has no field in the fragment, so only the view is found and the listener set; the
    // error text names just the method.
    view = Utils.findRequiredView(source, R.id.adv_ray, "method 'onViewClicked'");
    advRayView = view;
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
    // Copying target to a local and nulling this.target first makes a second unbind hit the
    // IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes onLoadData's avatarHeadIv check skip refreshes after
    // unbinding.
    target.avatarHeadIv = null;
    target.nicknameTv = null;
    target.numberTv = null;
    target.inforRay = null;
    target.collectionRay = null;
    target.authenticationRay = null;
    target.accountRay = null;
    target.settingRay = null;
    target.versionTv = null;
    target.aboutRay = null;
    target.tellRay = null;
    target.outLoginRay = null;
    target.mineZxingIv = null;
    target.isAuthenticationTv = null;

    // Listeners are removed through the kept references rather than the now-null fragment fields,
    // which also covers adv_ray.
    inforRayView.setOnClickListener(null);
    inforRayView = null;
    collectionRayView.setOnClickListener(null);
    collectionRayView = null;
    authenticationRayView.setOnClickListener(null);
    authenticationRayView = null;
    accountRayView.setOnClickListener(null);
    accountRayView = null;
    settingRayView.setOnClickListener(null);
    settingRayView = null;
    aboutRayView.setOnClickListener(null);
    aboutRayView = null;
    outLoginRayView.setOnClickListener(null);
    outLoginRayView = null;
    mineZxingView.setOnClickListener(null);
    mineZxingView = null;
    advRayView.setOnClickListener(null);
    advRayView = null;
  }
}
