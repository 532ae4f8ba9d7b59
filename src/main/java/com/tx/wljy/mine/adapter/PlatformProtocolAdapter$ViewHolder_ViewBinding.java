/*
 * Binds the protocol row holder's single name field to its view by id and clears it on unbind. A
 * second unbind throws because the stored target is already null.
 */
package com.tx.wljy.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class PlatformProtocolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlatformProtocolAdapter.ViewHolder target;

  @UiThread
  public PlatformProtocolAdapter$ViewHolder_ViewBinding(PlatformProtocolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformProtocolAdapter.ViewHolder target = this.target;
    // Nulling the target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
