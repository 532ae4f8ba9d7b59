/*
 * Connects a FunctionalModuleAdapter.SelectedPicViewHolder to its icon, name and container views.
 * The constructor looks each up by id in source and stores it in the holder. unbind clears them,
 * and calling it a second time throws.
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

public class FunctionalModuleAdapter$SelectedPicViewHolder_ViewBinding implements Unbinder {
  private FunctionalModuleAdapter.SelectedPicViewHolder target;

  @UiThread
  public FunctionalModuleAdapter$SelectedPicViewHolder_ViewBinding(
      FunctionalModuleAdapter.SelectedPicViewHolder target, View source) {
    this.target = target;

    // If the id is not found or the view is of another type, this required lookup fails using the
    // quoted field name.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.viewLay = Utils.findRequiredViewAsType(source, R.id.view_lay, "field 'viewLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionalModuleAdapter.SelectedPicViewHolder target = this.target;
    // Nulling target first is what makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.nameTv = null;
    target.viewLay = null;
  }
}
