/*
 * Connects MedicineAccountApplyActivity to the views in its layout. Nine views are stored into the
 * activity's fields by id, each cast to its field's type. Five views get debounced click listeners
 * that forward to onViewClicked, and those five are kept here so unbind can detach them. unbind
 * clears the fields and listeners and may run only once.
 */
package com.tx.wljy.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class MedicineAccountApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null to reject a second call.
   */
  private MedicineAccountApplyActivity target;

  /**
   * Hold the five clickable views independently of the activity, so unbind can remove their
   * listeners after the activity's fields are nulled.
   */
  private View documentBehindLayView;
  private View documentFrontLayView;
  private View gestureLeftHandLayView;
  private View sureBtnView;
  private View protocolTvView;

  @UiThread
  public MedicineAccountApplyActivity_ViewBinding(MedicineAccountApplyActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineAccountApplyActivity_ViewBinding(final MedicineAccountApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.documentBehindIv = Utils.findRequiredViewAsType(source, R.id.document_behind_iv, "field 'documentBehindIv'", ImageView.class);
    // The description names the field and the method, so a missing id reports which binding it
    // was. castView then enforces the LinearLayout type.
    view = Utils.findRequiredView(source, R.id.document_behind_lay, "field 'documentBehindLay' and method 'onViewClicked'");
    target.documentBehindLay = Utils.castView(view, R.id.document_behind_lay, "field 'documentBehindLay'", LinearLayout.class);
    documentBehindLayView = view;
    // Forwards the clicked view so onViewClicked can tell the five sources apart by id. The
    // debounce drops a repeat click that comes before the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.documentFrontIv = Utils.findRequiredViewAsType(source, R.id.document_front_iv, "field 'documentFrontIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_front_lay, "field 'documentFrontLay' and method 'onViewClicked'");
    target.documentFrontLay = Utils.castView(view, R.id.document_front_lay, "field 'documentFrontLay'", LinearLayout.class);
    documentFrontLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gestureLeftHandIv = Utils.findRequiredViewAsType(source, R.id.gesture_left_hand_iv, "field 'gestureLeftHandIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gesture_left_hand_lay, "field 'gestureLeftHandLay' and method 'onViewClicked'");
    target.gestureLeftHandLay = Utils.castView(view, R.id.gesture_left_hand_lay, "field 'gestureLeftHandLay'", LinearLayout.class);
    gestureLeftHandLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field, with no click listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", TextView.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // protocol_tv has no field on the activity, only the click method. So there is no castView
    // step, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.protocol_tv, "method 'onViewClicked'");
    protocolTvView = view;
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
    // Reads the target into a local before clearing it. A second call sees null and throws
    // IllegalStateException.
    MedicineAccountApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nine fields assigned by the constructor. protocol_tv has none to clear.
    target.titleView = null;
    target.documentBehindIv = null;
    target.documentBehindLay = null;
    target.documentFrontIv = null;
    target.documentFrontLay = null;
    target.gestureLeftHandIv = null;
    target.gestureLeftHandLay = null;
    target.recyclerView = null;
    target.sureBtn = null;

    // Detaches all five listeners, so no click reaches onViewClicked through this binding after
    // unbind.
    documentBehindLayView.setOnClickListener(null);
    documentBehindLayView = null;
    documentFrontLayView.setOnClickListener(null);
    documentFrontLayView = null;
    gestureLeftHandLayView.setOnClickListener(null);
    gestureLeftHandLayView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
  }
}
