/*
 * Connects BlackListActivity's three view fields to views found by id in the given root, which
 * defaults to the window's decor view, and clears them again on unbind.
 */
package com.tx.wljy.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found has a different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvIsNull = Utils.findRequiredViewAsType(source, R.id.tv_is_null, "field 'tvIsNull'", TextView.class);
    target.lvBlackList = Utils.findRequiredViewAsType(source, R.id.lv_black_list, "field 'lvBlackList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvIsNull = null;
    target.lvBlackList = null;
  }
}
