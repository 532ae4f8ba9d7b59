/*
 * Looks up the six views of one medical record row by id and stores them in the holder's fields.
 * It clears those fields again on unbind. The constructor must run first, and unbind then works
 * once.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class MedicalRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalRecordsAdapter.ViewHolder target;

  @UiThread
  public MedicalRecordsAdapter$ViewHolder_ViewBinding(MedicalRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view is not the stated
    // class; the quoted field name goes into that error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.hospital_tv, "field 'hospitalTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.viewLay = Utils.findRequiredViewAsType(source, R.id.view_lay, "field 'viewLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordsAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.hospitalTv = null;
    target.priceTv = null;
    target.describeTv = null;
    target.viewLay = null;
  }
}
