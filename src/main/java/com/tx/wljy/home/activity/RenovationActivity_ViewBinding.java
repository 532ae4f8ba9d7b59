/*
 * Binds RenovationActivity's title view, tab indicator and pager from a root view when
 * constructed. unbind sets those fields back to null, and a second call throws.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RenovationActivity_ViewBinding implements Unbinder {
  private RenovationActivity target;

  @UiThread
  public RenovationActivity_ViewBinding(RenovationActivity target) {
    // With no root given, the window's decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenovationActivity_ViewBinding(RenovationActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has an unexpected type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenovationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
