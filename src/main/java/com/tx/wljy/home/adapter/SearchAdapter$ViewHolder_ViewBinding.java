/*
 * Connects a SearchAdapter.ViewHolder to the views of one inflated row and later detaches it. The
 * constructor looks up eight views by id inside the source view and assigns them, typed, to the
 * holder's fields. unbind() nulls those fields and the stored target, so it can succeed only once
 * per binding.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view is not of the given class, so a layout mismatch shows up at bind time.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.operationTv = Utils.findRequiredViewAsType(source, R.id.operation_tv, "field 'operationTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.rightLay = Utils.findRequiredViewAsType(source, R.id.right_lay, "field 'rightLay'", LinearLayout.class);
    target.viewRay = Utils.findRequiredViewAsType(source, R.id.view_ray, "field 'viewRay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws, rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.describeTv = null;
    target.fansTv = null;
    target.operationTv = null;
    target.distanceTv = null;
    target.rightLay = null;
    target.viewRay = null;
  }
}
