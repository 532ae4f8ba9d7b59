/*
 * Connects a FreshPublishAdapter.ViewHolder to the widgets of one inflated row. The constructor
 * looks up each required view by id inside source and stores it in the holder field of the same
 * name. unbind later drops those references. The binding must exist before unbind runs, and unbind
 * may run only once.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class FreshPublishAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreshPublishAdapter.ViewHolder target;

  @UiThread
  public FreshPublishAdapter$ViewHolder_ViewBinding(FreshPublishAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is the label the library reports if this lookup fails. The lookups run
    // in the constructor, so a layout without one of these ids fails when the holder is built, not
    // later at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.update_time_tv, "field 'updateTimeTv'", TextView.class);
    target.readNumberTv = Utils.findRequiredViewAsType(source, R.id.read_number_tv, "field 'readNumberTv'", TextView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.viewRay = Utils.findRequiredViewAsType(source, R.id.view_ray, "field 'viewRay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshPublishAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.updateTimeTv = null;
    target.readNumberTv = null;
    target.picIv = null;
    target.viewRay = null;
  }
}
