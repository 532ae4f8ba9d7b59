/*
 * Looks up the five views of one patient row by their ids and stores them in the holder's fields.
 * It clears those fields again on unbind. The constructor fills the target, and unbind can then
 * run exactly once.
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

public class MedicalMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalMemberAdapter.ViewHolder target;

  @UiThread
  public MedicalMemberAdapter$ViewHolder_ViewBinding(MedicalMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row layout or the view is not the
    // given class; the quoted field name appears in that error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.tellTv = Utils.findRequiredViewAsType(source, R.id.tell_tv, "field 'tellTv'", TextView.class);
    target.socialSecurityNumberTv = Utils.findRequiredViewAsType(source, R.id.social_security_number_tv, "field 'socialSecurityNumberTv'", TextView.class);
    target.viewLay = Utils.findRequiredViewAsType(source, R.id.view_lay, "field 'viewLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalMemberAdapter.ViewHolder target = this.target;
    // Taking and nulling target before clearing the fields makes a second unbind throw rather than
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.sexTv = null;
    target.tellTv = null;
    target.socialSecurityNumberTv = null;
    target.viewLay = null;
  }
}
