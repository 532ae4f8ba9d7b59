/*
 * Binds the four child views of a follow-list row, by resource id, into the fields of
 * FollowAdapter.ViewHolder, and clears those fields again on unbind. Each lookup throws with the
 * quoted field name if the view is missing or has the wrong type.
 */
package com.tx.wljy.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class FollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowAdapter.ViewHolder target;

  @UiThread
  public FollowAdapter$ViewHolder_ViewBinding(FollowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.viewRay = Utils.findRequiredViewAsType(source, R.id.view_ray, "field 'viewRay'", RelativeLayout.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nickNameTv = null;
    target.viewRay = null;
    target.followTv = null;
  }
}
