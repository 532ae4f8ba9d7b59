/*
 * Puts the item layout's group-name text view into a HealthyServersItemAdapter.ViewHolder, then
 * lets it go. The constructor finds the view in source and sets the holder field. unbind sets that
 * field back to null, so it must come after construction and may run only once.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class HealthyServersItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthyServersItemAdapter.ViewHolder target;

  @UiThread
  public HealthyServersItemAdapter$ViewHolder_ViewBinding(HealthyServersItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyServersItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a repeated release does not go
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTv = null;
  }
}
