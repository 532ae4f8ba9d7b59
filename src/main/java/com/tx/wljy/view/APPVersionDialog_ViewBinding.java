/*
 * Fills APPVersionDialog's three view fields with the views that have matching ids, and sets them
 * back to null on unbind. ButterKnife.bind(this) in the dialog's onCreate creates this binding.
 */
package com.tx.wljy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tx.wljy.R;

public class APPVersionDialog_ViewBinding implements Unbinder {
  private APPVersionDialog target;

  @UiThread
  public APPVersionDialog_ViewBinding(APPVersionDialog target) {
    // Views are looked up under the dialog window's decor view, which holds the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public APPVersionDialog_ViewBinding(APPVersionDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated type. The
    // quoted field name appears in that error message.
    target.loadTipsTv = Utils.findRequiredViewAsType(source, R.id.load_tips_tv, "field 'loadTipsTv'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name_tv, "field 'versionName'", TextView.class);
    target.numberProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_number, "field 'numberProgressBar'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    APPVersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadTipsTv = null;
    target.versionName = null;
    target.numberProgressBar = null;
  }
}
