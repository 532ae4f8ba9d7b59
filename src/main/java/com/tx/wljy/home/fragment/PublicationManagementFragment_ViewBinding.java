/*
 * ButterKnife binding that fills PublicationManagementFragment's nullLayout (as NullLayout) and
 * lRecyclerView from the source view, and sets both fields back to null in unbind.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;

public class PublicationManagementFragment_ViewBinding implements Unbinder {
  private PublicationManagementFragment target;

  @UiThread
  public PublicationManagementFragment_ViewBinding(PublicationManagementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class, so the inflated layout must provide both views.
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", NullLayout.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationManagementFragment target = this.target;
    // The check fails when unbind is called a second time, because target was cleared to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullLayout = null;
    target.lRecyclerView = null;
  }
}
