/*
 * Binds the view fields of an election row holder to views in the row layout, and clears them
 * again on unbind. The constructor finds each id inside the source view, checks it against the
 * expected widget class and stores it on the target holder. Unbind drops the holder reference and
 * then every field, so the row views are no longer held. Unbind may run only once per binding:
 * after the first call the target is null, and a second call throws.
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

public class OwnerElectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. Unbind sets it to null, and that null is how a repeat
   * unbind is detected.
   */
  private OwnerElectionAdapter.ViewHolder target;

  @UiThread
  public OwnerElectionAdapter$ViewHolder_ViewBinding(OwnerElectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the required form of the ButterKnife call. If an id is missing from source,
    // or the view is the wrong class, it fails with an error naming the field in the quoted text,
    // rather than leaving the field null.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'educationTv'", TextView.class);
    target.faceTv = Utils.findRequiredViewAsType(source, R.id.face_tv, "field 'faceTv'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.voteTv = Utils.findRequiredViewAsType(source, R.id.vote_tv, "field 'voteTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.selectRy = Utils.findRequiredViewAsType(source, R.id.select_ry, "field 'selectRy'", RelativeLayout.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
    target.viewLay = Utils.findRequiredViewAsType(source, R.id.view_lay, "field 'viewLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerElectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call stops at the
    // exception above.
    this.target = null;

    target.headIv = null;
    target.nameTv = null;
    target.ageTv = null;
    target.sexTv = null;
    target.educationTv = null;
    target.faceTv = null;
    target.positionTv = null;
    target.numberTv = null;
    target.voteTv = null;
    target.selectIv = null;
    target.selectRy = null;
    target.introTv = null;
    target.viewLay = null;
  }
}
