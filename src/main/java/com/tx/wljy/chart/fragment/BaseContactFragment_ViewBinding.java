/*
 * Fills and clears the three view fields of BaseContactFragment. The constructor looks each view
 * up by id in the inflated source view. unbind nulls those fields and drops the target reference.
 */
package com.tx.wljy.chart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.tx.wljy.view.SideBar;

public class BaseContactFragment_ViewBinding implements Unbinder {
  private BaseContactFragment target;

  @UiThread
  public BaseContactFragment_ViewBinding(BaseContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another class. The quoted
    // field name is only used in that error message.
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.tvGroupDialog = Utils.findRequiredViewAsType(source, R.id.tv_group_dialog, "field 'tvGroupDialog'", TextView.class);
    target.svSidebar = Utils.findRequiredViewAsType(source, R.id.sv_sidebar, "field 'svSidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseContactFragment target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.tvGroupDialog = null;
    target.svSidebar = null;
  }
}
