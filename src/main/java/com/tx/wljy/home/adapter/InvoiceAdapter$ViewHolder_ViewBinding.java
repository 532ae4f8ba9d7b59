/*
 * Puts eight views of an invoice row into InvoiceAdapter.ViewHolder. The constructor finds each id
 * in source and stores it on the holder. unbind nulls them all, so the holder stops referring to
 * the row's views. Every lookup is required, so a layout without one of these ids fails at bind
 * time.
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

public class InvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceAdapter.ViewHolder target;

  @UiThread
  public InvoiceAdapter$ViewHolder_ViewBinding(InvoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the id and checks its class, so a layout that uses this id
    // on another view type fails here rather than at first use.
    target.companyUnitTv = Utils.findRequiredViewAsType(source, R.id.company_unit_tv, "field 'companyUnitTv'", TextView.class);
    target.companyNumberTv = Utils.findRequiredViewAsType(source, R.id.company_number_tv, "field 'companyNumberTv'", TextView.class);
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
    InvoiceAdapter.ViewHolder target = this.target;
    // A second unbind sees the null target and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyUnitTv = null;
    target.companyNumberTv = null;
    target.userInforLay = null;
    target.addressDefaultIv = null;
    target.addressDefaultLl = null;
    target.editAddressTv = null;
    target.deleteAddressTv = null;
    target.viewLay = null;
  }
}
