/*
 * Binds MedicalMemberFragment's nullLayout and lRecyclerView fields and routes clicks on
 * add_member_tv to onViewClicked. unbind clears the fields, detaches the click listener, and may
 * run only once.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tx.wljy.R;

public class MedicalMemberFragment_ViewBinding implements Unbinder {
  private MedicalMemberFragment target;

  /**
   * Kept only so unbind can remove the listener from the add button.
   */
  private View view2131296331;

  @UiThread
  public MedicalMemberFragment_ViewBinding(final MedicalMemberFragment target, View source) {
    this.target = target;

    View view;
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", LinearLayout.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_member_tv, "method 'onViewClicked'");
    view2131296331 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the add screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullLayout = null;
    target.lRecyclerView = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
