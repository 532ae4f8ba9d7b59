/*
 * Connects HouseRentalSaleActivity's annotated fields to their views by id and routes clicks on
 * the submit button, the housing type field and the construction time field to onViewClicked. The
 * constructor does all lookups at once, and unbind undoes them, nulling every field and detaching
 * the three click listeners.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class HouseRentalSaleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HouseRentalSaleActivity target;

  /**
   * These three views are kept so unbind can remove their click listeners after the target's
   * fields are nulled.
   */
  private View sureTvView;
  private View housingTypeEtView;
  private View constructionTimeTvView;

  @UiThread
  public HouseRentalSaleActivity_ViewBinding(HouseRentalSaleActivity target) {
    // Binds against the activity window's decor view, so any view in the content layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseRentalSaleActivity_ViewBinding(final HouseRentalSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Lookup and cast are split here so the raw view stays available for the listener and the
    // stored reference.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the
    // previous one has been processed, which limits repeated taps on the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.houseTypeEt = Utils.findRequiredViewAsType(source, R.id.house_type_et, "field 'houseTypeEt'", EditText.class);
    target.sellingPriceTv = Utils.findRequiredViewAsType(source, R.id.selling_price_tv, "field 'sellingPriceTv'", TextView.class);
    target.sellingPriceEt = Utils.findRequiredViewAsType(source, R.id.selling_price_et, "field 'sellingPriceEt'", EditText.class);
    target.paymentRequirementsEt = Utils.findRequiredViewAsType(source, R.id.payment_requirements_et, "field 'paymentRequirementsEt'", EditText.class);
    target.decorationEt = Utils.findRequiredViewAsType(source, R.id.decoration_et, "field 'decorationEt'", EditText.class);
    target.builtAreaEt = Utils.findRequiredViewAsType(source, R.id.built_area_et, "field 'builtAreaEt'", EditText.class);
    target.houseOrientationEt = Utils.findRequiredViewAsType(source, R.id.house_orientation_et, "field 'houseOrientationEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.housing_type_et, "field 'housingTypeEt' and method 'onViewClicked'");
    target.housingTypeEt = Utils.castView(view, R.id.housing_type_et, "field 'housingTypeEt'", TextView.class);
    housingTypeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.floorNumberEt = Utils.findRequiredViewAsType(source, R.id.floor_number_et, "field 'floorNumberEt'", EditText.class);
    target.propertyEt = Utils.findRequiredViewAsType(source, R.id.property_et, "field 'propertyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.construction_time_tv, "field 'constructionTimeEt' and method 'onViewClicked'");
    target.constructionTimeEt = Utils.castView(view, R.id.construction_time_tv, "field 'constructionTimeEt'", TextView.class);
    constructionTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tellEt = Utils.findRequiredViewAsType(source, R.id.tell_et, "field 'tellEt'", EditText.class);
    target.timeSlotEt = Utils.findRequiredViewAsType(source, R.id.time_slot_et, "field 'timeSlotEt'", EditText.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describe_et, "field 'describeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseRentalSaleActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.sureTv = null;
    target.titleEt = null;
    target.houseTypeEt = null;
    target.sellingPriceTv = null;
    target.sellingPriceEt = null;
    target.paymentRequirementsEt = null;
    target.decorationEt = null;
    target.builtAreaEt = null;
    target.houseOrientationEt = null;
    target.housingTypeEt = null;
    target.floorNumberEt = null;
    target.propertyEt = null;
    target.constructionTimeEt = null;
    target.tellEt = null;
    target.timeSlotEt = null;
    target.describeEt = null;

    // Each stored view has its listener removed before the reference is dropped, so it no longer
    // calls into the activity.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    housingTypeEtView.setOnClickListener(null);
    housingTypeEtView = null;
    constructionTimeTvView.setOnClickListener(null);
    constructionTimeTvView = null;
  }
}
