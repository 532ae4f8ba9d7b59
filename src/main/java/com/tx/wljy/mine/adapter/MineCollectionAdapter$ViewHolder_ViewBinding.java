/*
 * Binds the collection row holder's seven view fields to views looked up by id in the row's root
 * view, and clears them again on unbind. The constructor has to run before the holder reads any
 * field. unbind works once: it nulls the stored target first, so a second call finds nothing and
 * throws.
 */
package com.tx.wljy.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class MineCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineCollectionAdapter.ViewHolder target;

  @UiThread
  public MineCollectionAdapter$ViewHolder_ViewBinding(MineCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent from the layout or the view
    // has another type. A layout edit that drops or retypes one of these views therefore fails as
    // soon as the row is bound.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.inforTv = Utils.findRequiredViewAsType(source, R.id.infor_tv, "field 'inforTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.viewLay = Utils.findRequiredViewAsType(source, R.id.view_lay, "field 'viewLay'", RelativeLayout.class);
    target.operationRay = Utils.findRequiredViewAsType(source, R.id.operation_ray, "field 'operationRay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionAdapter.ViewHolder target = this.target;
    // Clearing the target before the fields makes this one-shot. The holder then stops holding
    // references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.distanceTv = null;
    target.inforTv = null;
    target.fansTv = null;
    target.viewLay = null;
    target.operationRay = null;
  }
}
