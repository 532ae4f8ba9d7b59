/*
 * Binds the four views of a SureOrderAdapter.ViewHolder from its row view on construction, and
 * sets them back to null in unbind so the holder drops its view references.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class SureOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SureOrderAdapter.ViewHolder target;

  @UiThread
  public SureOrderAdapter$ViewHolder_ViewBinding(SureOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class, so a layout change fails here rather than later.
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureOrderAdapter.ViewHolder target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIv = null;
    target.titleTv = null;
    target.priceTv = null;
    target.totalTv = null;
  }
}
