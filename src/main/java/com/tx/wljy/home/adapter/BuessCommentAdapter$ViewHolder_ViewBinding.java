/*
 * Attaches a shop review row's child views to a BuessCommentAdapter.ViewHolder and releases them
 * again. The constructor looks up each required child of the row view by id and stores it in the
 * holder's matching field. unbind clears the stored target and then every field. unbind works only
 * once; a later call finds target null and throws.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.tx.wljy.view.MyGridView;

public class BuessCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuessCommentAdapter.ViewHolder target;

  @UiThread
  public BuessCommentAdapter$ViewHolder_ViewBinding(BuessCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class.
    // The quoted field name appears in that error.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.detailsLay = Utils.findRequiredViewAsType(source, R.id.details_lay, "field 'detailsLay'", LinearLayout.class);
    target.imageTableGv = Utils.findRequiredViewAsType(source, R.id.image_table_gv, "field 'imageTableGv'", MyGridView.class);
    target.inforLay = Utils.findRequiredViewAsType(source, R.id.infor_lay, "field 'inforLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuessCommentAdapter.ViewHolder target = this.target;
    // Guards against clearing the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIv = null;
    target.nickNameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.detailsLay = null;
    target.imageTableGv = null;
    target.inforLay = null;
  }
}
