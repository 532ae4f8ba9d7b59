/*
 * Assigns PublicServiceListFragment's nullLayout from the inflated view when constructed and
 * clears it in unbind. The target is nulled before the field, so a repeated unbind throws
 * IllegalStateException.
 */
package com.tx.wljy.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;

public class PublicServiceListFragment_ViewBinding implements Unbinder {
  private PublicServiceListFragment target;

  @UiThread
  public PublicServiceListFragment_ViewBinding(PublicServiceListFragment target, View source) {
    this.target = target;

    // Fails fast if the layout has no nullLayout id or the view there is not a NullLayout.
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", NullLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullLayout = null;
  }
}
