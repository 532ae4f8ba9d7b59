/*
 * Attaches a GroupChatFragment to its layout. It assigns the count label and the create-group text
 * by id and routes clicks on the create-group text to the fragment's onViewClicked; unbind
 * reverses both steps.
 */
package com.tx.wljy.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class GroupChatFragment_ViewBinding implements Unbinder {
  private GroupChatFragment target;

  /**
   * Held separately so that unbind can detach the click listener even after the fragment's field
   * is cleared.
   */
  private View creatGroupTvView;

  @UiThread
  public GroupChatFragment_ViewBinding(final GroupChatFragment target, View source) {
    this.target = target;

    target.groupNumberTv = Utils.findRequiredViewAsType(source, R.id.group_number_tv, "field 'groupNumberTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.creat_group_tv, "field 'creatGroupTv' and method 'onViewClicked'");
    target.creatGroupTv = Utils.castView(view, R.id.creat_group_tv, "field 'creatGroupTv'", TextView.class);
    creatGroupTvView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap opens the friend picker once.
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
    GroupChatFragment target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNumberTv = null;
    target.creatGroupTv = null;

    creatGroupTvView.setOnClickListener(null);
    creatGroupTvView = null;
  }
}
