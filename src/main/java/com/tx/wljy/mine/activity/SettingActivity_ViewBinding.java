/*
 * Binds the settings screen's title bar to SettingActivity and hooks the blacklist row's clicks to
 * its onViewClicked method. unbind nulls the field, detaches that one listener and refuses to run
 * twice.
 */
package com.tx.wljy.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Holds the blacklist row only so unbind can remove its listener; the activity has no field for
   * this view.
   */
  private View view2131296393;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // No field is declared for this view, so it is looked up without a cast and the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.blacklist_ray, "method 'onViewClicked'");
    view2131296393 = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself, so a
    // quick double tap opens the blacklist only once.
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
    SettingActivity target = this.target;
    // Throws on a second call because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    // Detaching the listener drops its captured activity reference before the view itself is
    // released.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
