/*
 * Binds the single goods image of an order row holder to its field and clears it on unbind, which
 * throws if called a second time.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class OrderListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListItemAdapter.ViewHolder target;

  @UiThread
  public OrderListItemAdapter$ViewHolder_ViewBinding(OrderListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if goods_iv is absent from the source view or is not an ImageView.
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIv = null;
  }
}
