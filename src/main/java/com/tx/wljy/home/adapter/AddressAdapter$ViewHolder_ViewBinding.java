/*
 * Attaches the address row's child views to an AddressAdapter.ViewHolder and later detaches them.
 * The constructor looks up each required child of the row view by id and stores it in the matching
 * holder field. unbind sets those fields back to null. unbind works only once per binding, because
 * it clears the stored target before touching the fields.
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

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted field text names the missing field in that error.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
    target.userAddressTv = Utils.findRequiredViewAsType(source, R.id.user_address_tv, "field 'userAddressTv'", TextView.class);
    target.userInforLay = Utils.findRequiredViewAsType(source, R.id.user_infor_lay, "field 'userInforLay'", LinearLayout.class);
    target.addressDefaultIv = Utils.findRequiredViewAsType(source, R.id.address_default_iv, "field 'addressDefaultIv'", ImageView.class);
    target.addressDefaultLl = Utils.findRequiredViewAsType(source, R.id.address_default_ll, "field 'addressDefaultLl'", RelativeLayout.class);
    target.editAddressTv = Utils.findRequiredViewAsType(source, R.id.edit_address_tv, "field 'editAddressTv'", TextView.class);
    target.deleteAddressTv = Utils.findRequiredViewAsType(source, R.id.delete_address_tv, "field 'deleteAddressTv'", TextView.class);
    target.viewLay = Utils.findRequiredViewAsType(source, R.id.view_lay, "field 'viewLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views.
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.userAddressTv = null;
    target.userInforLay = null;
    target.addressDefaultIv = null;
    target.addressDefaultLl = null;
    target.editAddressTv = null;
    target.deleteAddressTv = null;
    target.viewLay = null;
  }
}
