/*
 * Connects CarRentalSaleActivity's annotated fields to views looked up by id in a root view, and
 * hooks two clickable views to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses all of this and may run only once.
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

public class CarRentalSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CarRentalSaleActivity target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View sureTvView;
  private View constructionTimeTvView;

  @UiThread
  public CarRentalSaleActivity_ViewBinding(CarRentalSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarRentalSaleActivity_ViewBinding(final CarRentalSaleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or has the
    // wrong view type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // sure_tv is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    // Clicks are debounced and passed to the activity's shared handler, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.garageFloorEt = Utils.findRequiredViewAsType(source, R.id.garage_floor_et, "field 'garageFloorEt'", EditText.class);
    target.sellingPriceTv = Utils.findRequiredViewAsType(source, R.id.selling_price_tv, "field 'sellingPriceTv'", TextView.class);
    target.sellingPriceEt = Utils.findRequiredViewAsType(source, R.id.selling_price_et, "field 'sellingPriceEt'", EditText.class);
    target.carNumberEt = Utils.findRequiredViewAsType(source, R.id.car_number_et, "field 'carNumberEt'", EditText.class);
    target.propertyEt = Utils.findRequiredViewAsType(source, R.id.property_et, "field 'propertyEt'", EditText.class);
    // The construction-time view is bound into a field named with Et, but it is cast to TextView.
    view = Utils.findRequiredView(source, R.id.construction_time_tv, "field 'constructionTimeEt' and method 'onViewClicked'");
    target.constructionTimeEt = Utils.castView(view, R.id.construction_time_tv, "field 'constructionTimeEt'", TextView.class);
    constructionTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.paymentRequirementsEt = Utils.findRequiredViewAsType(source, R.id.payment_requirements_et, "field 'paymentRequirementsEt'", EditText.class);
    target.tellEt = Utils.findRequiredViewAsType(source, R.id.tell_et, "field 'tellEt'", EditText.class);
    target.timeSlotEt = Utils.findRequiredViewAsType(source, R.id.time_slot_et, "field 'timeSlotEt'", EditText.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describe_et, "field 'describeEt'", EditText.class);
    target.builtAreaEt = Utils.findRequiredViewAsType(source, R.id.built_area_et, "field 'builtAreaEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarRentalSaleActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity keeps no view references after
    // unbinding.
    target.titleView = null;
    target.recyclerView = null;
    target.sureTv = null;
    target.titleEt = null;
    target.garageFloorEt = null;
    target.sellingPriceTv = null;
    target.sellingPriceEt = null;
    target.carNumberEt = null;
    target.propertyEt = null;
    target.constructionTimeEt = null;
    target.paymentRequirementsEt = null;
    target.tellEt = null;
    target.timeSlotEt = null;
    target.describeEt = null;
    target.builtAreaEt = null;

    // Removes both click listeners so the views no longer call back into the activity.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    constructionTimeTvView.setOnClickListener(null);
    constructionTimeTvView = null;
  }
}
