/*
 * Butter Knife binding for OwnerMineActivity. The constructor looks up every required view and
 * assigns it to the activity's fields. The certify link, apply link and status label also get a
 * click listener that forwards to onViewClicked. unbind nulls all the fields, removes those three
 * listeners and drops the target.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class OwnerMineActivity_ViewBinding implements Unbinder {
  private OwnerMineActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View ownerAttestationTvView;

  private View ownerApplayTvView;

  private View staticTvView;

  @UiThread
  public OwnerMineActivity_ViewBinding(OwnerMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerMineActivity_ViewBinding(final OwnerMineActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    View view;
    // A view that is both a field and a click target is found as a plain View first and then cast.
    // The error text names the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.owner_attestation_tv, "field 'ownerAttestationTv' and method 'onViewClicked'");
    target.ownerAttestationTv = Utils.castView(view, R.id.owner_attestation_tv, "field 'ownerAttestationTv'", TextView.class);
    ownerAttestationTvView = view;
    // DebouncingOnClickListener ignores repeat taps that come in before the previous click has
    // been handled, so onViewClicked does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_applay_tv, "field 'ownerApplayTv' and method 'onViewClicked'");
    target.ownerApplayTv = Utils.castView(view, R.id.owner_applay_tv, "field 'ownerApplayTv'", TextView.class);
    ownerApplayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noAttestationLay = Utils.findRequiredViewAsType(source, R.id.no_attestation_lay, "field 'noAttestationLay'", LinearLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idNumberEt = Utils.findRequiredViewAsType(source, R.id.id_number_et, "field 'idNumberEt'", EditText.class);
    target.tellEt = Utils.findRequiredViewAsType(source, R.id.tell_et, "field 'tellEt'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.addressDetailsEt = Utils.findRequiredViewAsType(source, R.id.address_details_et, "field 'addressDetailsEt'", EditText.class);
    target.communityNameEt = Utils.findRequiredViewAsType(source, R.id.community_name_et, "field 'communityNameEt'", EditText.class);
    target.buildingUnitEt = Utils.findRequiredViewAsType(source, R.id.building_unit_et, "field 'buildingUnitEt'", EditText.class);
    target.floorNumberEt = Utils.findRequiredViewAsType(source, R.id.floor_number_et, "field 'floorNumberEt'", EditText.class);
    target.floorSpaceEt = Utils.findRequiredViewAsType(source, R.id.floor_space_et, "field 'floorSpaceEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.static_tv, "field 'staticTv' and method 'onViewClicked'");
    target.staticTv = Utils.castView(view, R.id.static_tv, "field 'staticTv'", TextView.class);
    staticTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topViewSv = Utils.findRequiredViewAsType(source, R.id.top_view_sv, "field 'topViewSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerMineActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ownerAttestationTv = null;
    target.ownerApplayTv = null;
    target.noAttestationLay = null;
    target.nameEt = null;
    target.idNumberEt = null;
    target.tellEt = null;
    target.areaTv = null;
    target.addressDetailsEt = null;
    target.communityNameEt = null;
    target.buildingUnitEt = null;
    target.floorNumberEt = null;
    target.floorSpaceEt = null;
    target.staticTv = null;
    target.topViewSv = null;

    // Removing the listeners means the views no longer keep the activity reachable through the
    // anonymous classes.
    ownerAttestationTvView.setOnClickListener(null);
    ownerAttestationTvView = null;
    ownerApplayTvView.setOnClickListener(null);
    ownerApplayTvView = null;
    staticTvView.setOnClickListener(null);
    staticTvView = null;
  }
}
