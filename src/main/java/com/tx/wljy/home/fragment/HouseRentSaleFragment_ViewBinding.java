/*
 * Connects HouseRentSaleFragment's nullLayout and lRecyclerView fields to views in its inflated
 * layout, and clears them on unbind. The constructor fails if either id is missing or has the
 * wrong type.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tx.wljy.R;

public class HouseRentSaleFragment_ViewBinding implements Unbinder {
  private HouseRentSaleFragment target;

  @UiThread
  public HouseRentSaleFragment_ViewBinding(HouseRentSaleFragment target, View source) {
    this.target = target;

    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", LinearLayout.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseRentSaleFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullLayout = null;
    target.lRecyclerView = null;
  }
}
