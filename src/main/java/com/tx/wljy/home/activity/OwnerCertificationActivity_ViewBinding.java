/*
 * Connects OwnerCertificationActivity to its layout. The constructor looks up each view in source,
 * writes it into the matching activity field, and gives the five clickable views a debouncing
 * listener that forwards to onViewClicked. Those five views are also kept here so that unbind,
 * after nulling every activity field, can detach their listeners. A second unbind throws
 * IllegalStateException.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class OwnerCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the flag that unbind has already
   * run.
   */
  private OwnerCertificationActivity target;

  private View areaTvView;
  private View documentBehindLayView;
  private View documentFrontLayView;
  private View gestureLeftHandLayView;
  private View sureTvView;

  @UiThread
  public OwnerCertificationActivity_ViewBinding(OwnerCertificationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerCertificationActivity_ViewBinding(final OwnerCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws with the field's description if the id is missing or of the wrong
    // type, instead of leaving the field null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // One lookup serves both the field and the click listener; the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    areaTvView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not open two choosers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.documentBehindIv = Utils.findRequiredViewAsType(source, R.id.document_behind_iv, "field 'documentBehindIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_behind_lay, "field 'documentBehindLay' and method 'onViewClicked'");
    target.documentBehindLay = Utils.castView(view, R.id.document_behind_lay, "field 'documentBehindLay'", LinearLayout.class);
    documentBehindLayView = view;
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
    target.topViewSv = Utils.findRequiredViewAsType(source, R.id.top_view_sv, "field 'topViewSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs get no listeners; the activity reads them only when confirm is tapped.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idNumberEt = Utils.findRequiredViewAsType(source, R.id.id_number_et, "field 'idNumberEt'", EditText.class);
    target.tellEt = Utils.findRequiredViewAsType(source, R.id.tell_et, "field 'tellEt'", EditText.class);
    target.addressDetailsEt = Utils.findRequiredViewAsType(source, R.id.address_details_et, "field 'addressDetailsEt'", EditText.class);
    target.communityNameEt = Utils.findRequiredViewAsType(source, R.id.community_name_et, "field 'communityNameEt'", EditText.class);
    target.buildingUnitEt = Utils.findRequiredViewAsType(source, R.id.building_unit_et, "field 'buildingUnitEt'", EditText.class);
    target.floorNumberEt = Utils.findRequiredViewAsType(source, R.id.floor_number_et, "field 'floorNumberEt'", EditText.class);
    target.floorSpaceEt = Utils.findRequiredViewAsType(source, R.id.floor_space_et, "field 'floorSpaceEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerCertificationActivity target = this.target;
    // Rejects a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.titleView = null;
    target.areaTv = null;
    target.documentBehindIv = null;
    target.documentBehindLay = null;
    target.documentFrontIv = null;
    target.documentFrontLay = null;
    target.gestureLeftHandIv = null;
    target.gestureLeftHandLay = null;
    target.topViewSv = null;
    target.sureTv = null;
    target.nameEt = null;
    target.idNumberEt = null;
    target.tellEt = null;
    target.addressDetailsEt = null;
    target.communityNameEt = null;
    target.buildingUnitEt = null;
    target.floorNumberEt = null;
    target.floorSpaceEt = null;

    // Listeners are removed through the kept views, since the activity fields were just set to
    // null.
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    documentBehindLayView.setOnClickListener(null);
    documentBehindLayView = null;
    documentFrontLayView.setOnClickListener(null);
    documentFrontLayView = null;
    gestureLeftHandLayView.setOnClickListener(null);
    gestureLeftHandLayView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
