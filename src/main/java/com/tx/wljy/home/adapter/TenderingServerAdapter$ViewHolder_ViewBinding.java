/*
 * Binds the title, time and phone text views and the clickable row layout of a
 * TenderingServerAdapter.ViewHolder, and nulls them again in unbind.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class TenderingServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TenderingServerAdapter.ViewHolder target;

  @UiThread
  public TenderingServerAdapter$ViewHolder_ViewBinding(TenderingServerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout or the view has another class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tellTv = Utils.findRequiredViewAsType(source, R.id.tell_tv, "field 'tellTv'", TextView.class);
    target.viewLay = Utils.findRequiredViewAsType(source, R.id.view_lay, "field 'viewLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderingServerAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.tellTv = null;
    target.viewLay = null;
  }
}
