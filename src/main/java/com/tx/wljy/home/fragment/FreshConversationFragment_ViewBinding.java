/*
 * Attaches FreshConversationFragment's three view fields to its layout and routes taps on the
 * phone text to onTell. The tell_tv view is kept in tellTvView so unbind can remove its click
 * listener. DebouncingOnClickListener ignores a tap that arrives right after another one.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class FreshConversationFragment_ViewBinding implements Unbinder {
  private FreshConversationFragment target;

  private View tellTvView;

  @UiThread
  public FreshConversationFragment_ViewBinding(final FreshConversationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tell_tv, "field 'tellTv' and method 'onTell'");
    target.tellTv = Utils.castView(view, R.id.tell_tv, "field 'tellTv'", TextView.class);
    tellTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTell();
      }
    });
    target.tellLay = Utils.findRequiredViewAsType(source, R.id.tell_lay, "field 'tellLay'", LinearLayout.class);
    target.liContent = Utils.findRequiredViewAsType(source, R.id.li_content, "field 'liContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshConversationFragment target = this.target;
    // Unbinding twice throws; clearing the listener stops the view from calling back into a
    // fragment whose view fields are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tellTv = null;
    target.tellLay = null;
    target.liContent = null;

    tellTvView.setOnClickListener(null);
    tellTvView = null;
  }
}
