/*
 * Binds HomeGroupFragment's container field to view_fragment and throws an exception naming the
 * field if the layout lacks that view. The field is cleared again on unbind, which may run only
 * once, since a second call throws.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class HomeGroupFragment_ViewBinding implements Unbinder {
  private HomeGroupFragment target;

  @UiThread
  public HomeGroupFragment_ViewBinding(HomeGroupFragment target, View source) {
    this.target = target;

    target.viewFragment = Utils.findRequiredViewAsType(source, R.id.view_fragment, "field 'viewFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGroupFragment target = this.target;
    // target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFragment = null;
  }
}
