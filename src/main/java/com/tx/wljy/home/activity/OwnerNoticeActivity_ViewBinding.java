/*
 * Butter Knife binding for OwnerNoticeActivity. It finds the required titleView, by default in the
 * window's decor view, and stores it in the activity. unbind clears that field and the target.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class OwnerNoticeActivity_ViewBinding implements Unbinder {
  private OwnerNoticeActivity target;

  @UiThread
  public OwnerNoticeActivity_ViewBinding(OwnerNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerNoticeActivity_ViewBinding(OwnerNoticeActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerNoticeActivity target = this.target;
    // Binding can be released only once; a repeated unbind throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
