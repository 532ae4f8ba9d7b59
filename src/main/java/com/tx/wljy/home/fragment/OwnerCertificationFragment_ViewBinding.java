/*
 * Binds OwnerCertificationFragment's form fields, status label, apply panel and scroll view to its
 * layout. apply_ray and static_tv each get a debounced click listener that calls onViewClicked.
 * unbind nulls every field, removes both listeners, and throws if called twice.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class OwnerCertificationFragment_ViewBinding implements Unbinder {
  private OwnerCertificationFragment target;

  /**
   * Holds the apply panel so unbind can detach its listener.
   */
  private View view2131296369;

  /**
   * Holds the status label so unbind can detach its listener.
   */
  private View view2131297324;

  @UiThread
  public OwnerCertificationFragment_ViewBinding(final OwnerCertificationFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and used twice: cast into the typed field and used as the click
    // target.
    view = Utils.findRequiredView(source, R.id.apply_ray, "field 'applyRay' and method 'onViewClicked'");
    target.applyRay = Utils.castView(view, R.id.apply_ray, "field 'applyRay'", RelativeLayout.class);
    view2131296369 = view;
    // Debouncing drops quick repeat taps, so the form opens once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idNumberEt = Utils.findRequiredViewAsType(source, R.id.id_number_et, "field 'idNumberEt'", EditText.class);
    target.tellEt = Utils.findRequiredViewAsType(source, R.id.tell_et, "field 'tellEt'", EditText.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.addressDetailsEt = Utils.findRequiredViewAsType(source, R.id.address_details_et, "field 'addressDetailsEt'", EditText.class);
    target.communityNameEt = Utils.findRequiredViewAsType(source, R.id.community_name_et, "field 'communityNameEt'", EditText.class);
    target.buildingUnitEt = Utils.findRequiredViewAsType(source, R.id.building_unit_et, "field 'buildingUnitEt'", EditText.class);
    target.floorNumberEt = Utils.findRequiredViewAsType(source, R.id.floor_number_et, "field 'floorNumberEt'", EditText.class);
    target.floorSpaceEt = Utils.findRequiredViewAsType(source, R.id.floor_space_et, "field 'floorSpaceEt'", EditText.class);
    target.topViewSv = Utils.findRequiredViewAsType(source, R.id.top_view_sv, "field 'topViewSv'", ScrollView.class);
    // Same pattern as apply_ray: one lookup serves both the staticTv field and the click handler.
    view = Utils.findRequiredView(source, R.id.static_tv, "field 'staticTv' and method 'onViewClicked'");
    target.staticTv = Utils.castView(view, R.id.static_tv, "field 'staticTv'", TextView.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerCertificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.applyRay = null;
    target.nameEt = null;
    target.idNumberEt = null;
    target.tellEt = null;
    target.areaTv = null;
    target.addressDetailsEt = null;
    target.communityNameEt = null;
    target.buildingUnitEt = null;
    target.floorNumberEt = null;
    target.floorSpaceEt = null;
    target.topViewSv = null;
    target.staticTv = null;

    // Detaching the listeners releases their references to the fragment after its views are gone.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
  }
}
