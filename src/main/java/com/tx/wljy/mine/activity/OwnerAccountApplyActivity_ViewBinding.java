/*
 * Binds the owner account application screen's views to the fields of an OwnerAccountApplyActivity
 * and routes its taps back to that activity, then undoes all of it in unbind. The constructor
 * looks up each view by id in the given root and assigns it to the activity. Twelve of those views
 * also get a click listener that forwards to the single target.onViewClicked method, so the
 * activity has to tell them apart by the clicked view's id. The binding must be created after the
 * activity's layout is in place and released once with unbind; a second unbind throws.
 */
package com.tx.wljy.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class OwnerAccountApplyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private OwnerAccountApplyActivity target;

  /**
   * This and the other View fields hold only the views that received a click listener, so unbind
   * can detach exactly those listeners later.
   */
  private View view2131296371;

  private View view2131296553;

  private View view2131296561;

  private View view2131296641;

  private View view2131296554;

  private View view2131296562;

  private View view2131296642;

  private View view2131296555;

  private View view2131296563;

  private View view2131296643;

  private View view2131296944;

  private View view2131297338;

  @UiThread
  public OwnerAccountApplyActivity_ViewBinding(OwnerAccountApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerAccountApplyActivity_ViewBinding(final OwnerAccountApplyActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view so the same instance is both cast into the
    // field and stored for unbind.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.shopnameEt = Utils.findRequiredViewAsType(source, R.id.shopname_et, "field 'shopnameEt'", EditText.class);
    target.communityNameEt = Utils.findRequiredViewAsType(source, R.id.community_name_et, "field 'communityNameEt'", EditText.class);
    target.adminNameEt = Utils.findRequiredViewAsType(source, R.id.admin_name_et, "field 'adminNameEt'", EditText.class);
    target.adminTellEt = Utils.findRequiredViewAsType(source, R.id.admin_tell_et, "field 'adminTellEt'", EditText.class);
    target.adminIdEt = Utils.findRequiredViewAsType(source, R.id.admin_id_et, "field 'adminIdEt'", EditText.class);
    target.adminEmailsEt = Utils.findRequiredViewAsType(source, R.id.admin_emails_et, "field 'adminEmailsEt'", EditText.class);
    // Found untyped first because this view needs both a typed field and a listener; the
    // description names the field and the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    // Kept so unbind can remove this listener; the anonymous listener below captures target, which
    // is why target is final.
    view2131296371 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call this same method with the clicked view, so adding a clickable
        // view means handling its id there.
        target.onViewClicked(p0);
      }
    });
    // Plain input fields are bound without listeners; only the cast to EditText is checked.
    target.streetaddressEt = Utils.findRequiredViewAsType(source, R.id.streetaddress_et, "field 'streetaddressEt'", EditText.class);
    // First person's group: name, id number, mobile, house number, then three picture slots.
    target.personNameEt1 = Utils.findRequiredViewAsType(source, R.id.person_name_et1, "field 'personNameEt1'", EditText.class);
    target.idNumberEt1 = Utils.findRequiredViewAsType(source, R.id.id_number_et1, "field 'idNumberEt1'", EditText.class);
    target.personMobileEt1 = Utils.findRequiredViewAsType(source, R.id.person_mobile_et1, "field 'personMobileEt1'", EditText.class);
    target.houseNumEt1 = Utils.findRequiredViewAsType(source, R.id.house_num_et1, "field 'houseNumEt1'", EditText.class);
    target.documentBehindIv1 = Utils.findRequiredViewAsType(source, R.id.document_behind_iv1, "field 'documentBehindIv1'", ImageView.class);
    // In each picture slot only the LinearLayout wrapper is clickable; the ImageView beside it is
    // bound as a field with no listener.
    view = Utils.findRequiredView(source, R.id.document_behind_lay1, "field 'documentBehindLay1' and method 'onViewClicked'");
    target.documentBehindLay1 = Utils.castView(view, R.id.document_behind_lay1, "field 'documentBehindLay1'", LinearLayout.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.documentFrontIv1 = Utils.findRequiredViewAsType(source, R.id.document_front_iv1, "field 'documentFrontIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_front_lay1, "field 'documentFrontLay1' and method 'onViewClicked'");
    target.documentFrontLay1 = Utils.castView(view, R.id.document_front_lay1, "field 'documentFrontLay1'", LinearLayout.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gestureLeftHandIv1 = Utils.findRequiredViewAsType(source, R.id.gesture_left_hand_iv1, "field 'gestureLeftHandIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gesture_left_hand_lay1, "field 'gestureLeftHandLay1' and method 'onViewClicked'");
    target.gestureLeftHandLay1 = Utils.castView(view, R.id.gesture_left_hand_lay1, "field 'gestureLeftHandLay1'", LinearLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second person's group, the same seven fields and three clickable wrappers as the first, with
    // suffix 2.
    target.personNameEt2 = Utils.findRequiredViewAsType(source, R.id.person_name_et2, "field 'personNameEt2'", EditText.class);
    target.idNumberEt2 = Utils.findRequiredViewAsType(source, R.id.id_number_et2, "field 'idNumberEt2'", EditText.class);
    target.personMobileEt2 = Utils.findRequiredViewAsType(source, R.id.person_mobile_et2, "field 'personMobileEt2'", EditText.class);
    target.houseNumEt2 = Utils.findRequiredViewAsType(source, R.id.house_num_et2, "field 'houseNumEt2'", EditText.class);
    target.documentBehindIv2 = Utils.findRequiredViewAsType(source, R.id.document_behind_iv2, "field 'documentBehindIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_behind_lay2, "field 'documentBehindLay2' and method 'onViewClicked'");
    target.documentBehindLay2 = Utils.castView(view, R.id.document_behind_lay2, "field 'documentBehindLay2'", LinearLayout.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.documentFrontIv2 = Utils.findRequiredViewAsType(source, R.id.document_front_iv2, "field 'documentFrontIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_front_lay2, "field 'documentFrontLay2' and method 'onViewClicked'");
    target.documentFrontLay2 = Utils.castView(view, R.id.document_front_lay2, "field 'documentFrontLay2'", LinearLayout.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gestureLeftHandIv2 = Utils.findRequiredViewAsType(source, R.id.gesture_left_hand_iv2, "field 'gestureLeftHandIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gesture_left_hand_lay2, "field 'gestureLeftHandLay2' and method 'onViewClicked'");
    target.gestureLeftHandLay2 = Utils.castView(view, R.id.gesture_left_hand_lay2, "field 'gestureLeftHandLay2'", LinearLayout.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third person's group, again the same layout with suffix 3.
    target.personNameEt3 = Utils.findRequiredViewAsType(source, R.id.person_name_et3, "field 'personNameEt3'", EditText.class);
    target.idNumberEt3 = Utils.findRequiredViewAsType(source, R.id.id_number_et3, "field 'idNumberEt3'", EditText.class);
    target.personMobileEt3 = Utils.findRequiredViewAsType(source, R.id.person_mobile_et3, "field 'personMobileEt3'", EditText.class);
    target.houseNumEt3 = Utils.findRequiredViewAsType(source, R.id.house_num_et3, "field 'houseNumEt3'", EditText.class);
    target.documentBehindIv3 = Utils.findRequiredViewAsType(source, R.id.document_behind_iv3, "field 'documentBehindIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_behind_lay3, "field 'documentBehindLay3' and method 'onViewClicked'");
    target.documentBehindLay3 = Utils.castView(view, R.id.document_behind_lay3, "field 'documentBehindLay3'", LinearLayout.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.documentFrontIv3 = Utils.findRequiredViewAsType(source, R.id.document_front_iv3, "field 'documentFrontIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_front_lay3, "field 'documentFrontLay3' and method 'onViewClicked'");
    target.documentFrontLay3 = Utils.castView(view, R.id.document_front_lay3, "field 'documentFrontLay3'", LinearLayout.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gestureLeftHandIv3 = Utils.findRequiredViewAsType(source, R.id.gesture_left_hand_iv3, "field 'gestureLeftHandIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gesture_left_hand_lay3, "field 'gestureLeftHandLay3' and method 'onViewClicked'");
    target.gestureLeftHandLay3 = Utils.castView(view, R.id.gesture_left_hand_lay3, "field 'gestureLeftHandLay3'", LinearLayout.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener here, so its checked state is left entirely to the activity to
    // read.
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm control is bound as a TextView and shares the same onViewClicked entry point as
    // the other eleven clickable views.
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last; it has no listener, so it is only nulled in unbind.
    target.ownerNameEt = Utils.findRequiredViewAsType(source, R.id.owner_name_et, "field 'ownerNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be cleared before the activity's fields are nulled.
    OwnerAccountApplyActivity target = this.target;
    // Guards against double release: the first unbind leaves this.target null, so any second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity is null, so activity code that touches
    // these views after unbind will throw NullPointerException.
    target.titleView = null;
    target.shopnameEt = null;
    target.communityNameEt = null;
    target.adminNameEt = null;
    target.adminTellEt = null;
    target.adminIdEt = null;
    target.adminEmailsEt = null;
    target.areaTv = null;
    target.streetaddressEt = null;
    target.personNameEt1 = null;
    target.idNumberEt1 = null;
    target.personMobileEt1 = null;
    target.houseNumEt1 = null;
    target.documentBehindIv1 = null;
    target.documentBehindLay1 = null;
    target.documentFrontIv1 = null;
    target.documentFrontLay1 = null;
    target.gestureLeftHandIv1 = null;
    target.gestureLeftHandLay1 = null;
    target.personNameEt2 = null;
    target.idNumberEt2 = null;
    target.personMobileEt2 = null;
    target.houseNumEt2 = null;
    target.documentBehindIv2 = null;
    target.documentBehindLay2 = null;
    target.documentFrontIv2 = null;
    target.documentFrontLay2 = null;
    target.gestureLeftHandIv2 = null;
    target.gestureLeftHandLay2 = null;
    target.personNameEt3 = null;
    target.idNumberEt3 = null;
    target.personMobileEt3 = null;
    target.houseNumEt3 = null;
    target.documentBehindIv3 = null;
    target.documentBehindLay3 = null;
    target.documentFrontIv3 = null;
    target.documentFrontLay3 = null;
    target.gestureLeftHandIv3 = null;
    target.gestureLeftHandLay3 = null;
    target.selectCb = null;
    target.protocolTv = null;
    target.sureBtn = null;
    target.ownerNameEt = null;

    // Each listener holds the final target, so detaching them stops the views from keeping the
    // activity reachable; nulling the stored views then releases the views themselves.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
  }
}
