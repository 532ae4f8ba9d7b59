/*
 * Attaches ShoppingFragment's title text, add icon, indicator and pager fields to views in the
 * inflated layout, and detaches them again. The constructor looks up each view by id and checks
 * its type. unbind clears the target reference first and then all four fields, so a second call
 * fails instead of working on a cleared fragment.
 */
package com.tx.wljy.shopping.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hx.frame.views.CustomViewPager;
import com.tx.wljy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  @UiThread
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // Throws when unbind has already run, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.addIv = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
