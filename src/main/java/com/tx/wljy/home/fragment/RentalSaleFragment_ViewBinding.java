/*
 * ButterKnife binding for RentalSaleFragment. The constructor assigns tipsTv, the four button
 * TextViews and applyRay, and gives each button its own DebouncingOnClickListener that passes the
 * clicked view to onViewClicked. The four button views are also kept in this object's fields, so
 * unbind can still detach their listeners after it has cleared the fragment's fields.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class RentalSaleFragment_ViewBinding implements Unbinder {
  private RentalSaleFragment target;

  /**
   * Kept apart from the fragment's fields because unbind sets those to null first and still needs
   * these views to remove the listeners.
   */
  private View houseSaleView;
  private View houseRentalView;
  private View carSaleView;
  private View carRentalView;

  @UiThread
  public RentalSaleFragment_ViewBinding(final RentalSaleFragment target, View source) {
    this.target = target;

    // Reused for each button in turn: found once with findRequiredView, cast into the fragment
    // field, stored here, then given a listener.
    View view;
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.house_sale_tv, "field 'houseSaleTv' and method 'onViewClicked'");
    target.houseSaleTv = Utils.castView(view, R.id.house_sale_tv, "field 'houseSaleTv'", TextView.class);
    houseSaleView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, which stops a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_rental_tv, "field 'houseRentalTv' and method 'onViewClicked'");
    target.houseRentalTv = Utils.castView(view, R.id.house_rental_tv, "field 'houseRentalTv'", TextView.class);
    houseRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_sale_tv, "field 'carSaleTv' and method 'onViewClicked'");
    target.carSaleTv = Utils.castView(view, R.id.car_sale_tv, "field 'carSaleTv'", TextView.class);
    carSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_rental_tv, "field 'carRentalTv' and method 'onViewClicked'");
    target.carRentalTv = Utils.castView(view, R.id.car_rental_tv, "field 'carRentalTv'", TextView.class);
    carRentalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // applyRay gets no click binding, so unbind has no listener to remove for it.
    target.applyRay = Utils.findRequiredViewAsType(source, R.id.apply_ray, "field 'applyRay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentalSaleFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.houseSaleTv = null;
    target.houseRentalTv = null;
    target.carSaleTv = null;
    target.carRentalTv = null;
    target.applyRay = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold through the captured target.
    houseSaleView.setOnClickListener(null);
    houseSaleView = null;
    houseRentalView.setOnClickListener(null);
    houseRentalView = null;
    carSaleView.setOnClickListener(null);
    carSaleView = null;
    carRentalView.setOnClickListener(null);
    carRentalView = null;
  }
}
