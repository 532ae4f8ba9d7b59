/*
 * Connects the gender dialog's four clickable rows to its methods and later detaches them. No
 * fields are bound, so the constructor only finds each required view under the root, keeps it, and
 * installs a debouncing listener that calls the matching dialog method. unbind nulls target and
 * removes each listener.
 */
package com.tx.wljy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  private View layout1View;

  private View layout2View;

  private View layout3View;

  private View nullViewView;

  @UiThread
  public SexDialog_ViewBinding(SexDialog target) {
    // Searches the dialog window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexDialog_ViewBinding(final SexDialog target, View source) {
    this.target = target;

    View view;
    // The description only labels the error raised if layout1 is missing from the layout.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'layout1'");
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'layout2'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout2();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'cancel'");
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.nullView, "method 'nullView'");
    nullViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nullView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No local copy of target is needed here because the dialog has no bound fields to clear. A
    // repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    nullViewView.setOnClickListener(null);
    nullViewView = null;
  }
}
