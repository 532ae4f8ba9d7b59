/*
 * Looks up each view of a publication-management row by ID in the given item view, assigns it to
 * the matching holder field, and clears those fields again in unbind. Each lookup through
 * Utils.findRequiredViewAsType fails if the ID is absent or the view has another type, and the
 * quoted field name appears in that error. The target reference is the guard that lets unbind run
 * only once.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class PublicationManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicationManagementAdapter.ViewHolder target;

  @UiThread
  public PublicationManagementAdapter$ViewHolder_ViewBinding(
      PublicationManagementAdapter.ViewHolder target, View source) {
    this.target = target;

    // All eight fields must resolve in source; the string argument only labels the field in the
    // failure message.
    target.imageTv = Utils.findRequiredViewAsType(source, R.id.image_tv, "field 'imageTv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.hallTv = Utils.findRequiredViewAsType(source, R.id.hall_tv, "field 'hallTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.viewLay = Utils.findRequiredViewAsType(source, R.id.view_lay, "field 'viewLay'", LinearLayout.class);
    target.oneBt = Utils.findRequiredViewAsType(source, R.id.one_bt, "field 'oneBt'", Button.class);
    target.twoBt = Utils.findRequiredViewAsType(source, R.id.two_bt, "field 'twoBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationManagementAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call is caught by the check above.
    this.target = null;

    target.imageTv = null;
    target.titleTv = null;
    target.hallTv = null;
    target.priceTv = null;
    target.remarkTv = null;
    target.viewLay = null;
    target.oneBt = null;
    target.twoBt = null;
  }
}
