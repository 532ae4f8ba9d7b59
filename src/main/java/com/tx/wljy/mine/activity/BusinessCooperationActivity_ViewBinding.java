/*
 * Wires a BusinessCooperationActivity to its layout using ButterKnife: it looks up each required
 * view by ID, stores it in the matching field on the activity, and attaches click listeners to
 * seven of those views. All seven listeners forward to the single method
 * target.onViewClicked(View), so that method has to tell the clicked views apart by the View it
 * receives. The constructor must finish before the activity uses its fields. unbind() reverses the
 * work by nulling every field and detaching every listener, and it can run only once per instance.
 */
package com.tx.wljy.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class BusinessCooperationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already cleared,
   * which is how unbind() detects a second call.
   */
  private BusinessCooperationActivity target;

  /**
   * Each of these fields keeps the raw View that got a click listener, so unbind() can remove the
   * listener even after the activity's own field has been nulled.
   */
  private View boundAreaTv;
  private View boundCompanyAreaTv;
  private View boundDocumentBehindLay;
  private View boundDocumentFrontLay;
  private View boundGestureLeftHandLay;
  private View boundProtocolTv;
  private View boundSureBtn;

  /**
   * Binds against the whole window by using the decor view as the search root, so every ID must
   * exist somewhere in the activity's current content view; setContentView must already have been
   * called.
   */
  @UiThread
  public BusinessCooperationActivity_ViewBinding(BusinessCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller pick the root view to search, so the IDs only need to be unique inside that
   * subtree.
   */
  @UiThread
  public BusinessCooperationActivity_ViewBinding(final BusinessCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing ID or a view of another type makes findRequiredViewAsType throw, and the message
    // names the field so the failing binding can be found.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // For views that also need a click handler, the lookup and the cast are split so the same
    // uncast View can be stored for unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    boundAreaTv = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on, for example, sureBtn
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcardEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.shopmobileEt = Utils.findRequiredViewAsType(source, R.id.shopmobile_et, "field 'shopmobileEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_area_tv, "field 'companyAreaTv' and method 'onViewClicked'");
    target.companyAreaTv = Utils.castView(view, R.id.company_area_tv, "field 'companyAreaTv'", TextView.class);
    boundCompanyAreaTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler, such as this EditText and the ImageViews below, are found and
    // cast in one step and are not tracked for unbinding.
    target.companyStreetaddressEt = Utils.findRequiredViewAsType(source, R.id.company_streetaddress_et, "field 'companyStreetaddressEt'", EditText.class);
    target.documentBehindIv = Utils.findRequiredViewAsType(source, R.id.document_behind_iv, "field 'documentBehindIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_behind_lay, "field 'documentBehindLay' and method 'onViewClicked'");
    target.documentBehindLay = Utils.castView(view, R.id.document_behind_lay, "field 'documentBehindLay'", LinearLayout.class);
    boundDocumentBehindLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.documentFrontIv = Utils.findRequiredViewAsType(source, R.id.document_front_iv, "field 'documentFrontIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_front_lay, "field 'documentFrontLay' and method 'onViewClicked'");
    target.documentFrontLay = Utils.castView(view, R.id.document_front_lay, "field 'documentFrontLay'", LinearLayout.class);
    boundDocumentFrontLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gestureLeftHandIv = Utils.findRequiredViewAsType(source, R.id.gesture_left_hand_iv, "field 'gestureLeftHandIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gesture_left_hand_lay, "field 'gestureLeftHandLay' and method 'onViewClicked'");
    target.gestureLeftHandLay = Utils.castView(view, R.id.gesture_left_hand_lay, "field 'gestureLeftHandLay'", LinearLayout.class);
    boundGestureLeftHandLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tipsTitleTv = Utils.findRequiredViewAsType(source, R.id.tips_title_tv, "field 'tipsTitleTv'", TextView.class);
    // Only the RecyclerView reference is bound here; its adapter and layout manager must be set up
    // by the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    boundProtocolTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
    // sureBtn is cast to TextView, so the layout element only has to be a TextView or a subclass
    // such as Button.
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", TextView.class);
    boundSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCooperationActivity target = this.target;
    // A second unbind() fails here before it touches any fields, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding object no longer refers to
    // the activity once unbind() has started.
    this.target = null;

    // Nulling the activity's view fields lets the views be garbage-collected even while the
    // activity object is still alive.
    target.titleView = null;
    target.areaTv = null;
    target.companyNameEt = null;
    target.nameEt = null;
    target.idcardEt = null;
    target.phoneEt = null;
    target.shopmobileEt = null;
    target.emailEt = null;
    target.companyAreaTv = null;
    target.companyStreetaddressEt = null;
    target.documentBehindIv = null;
    target.documentBehindLay = null;
    target.documentFrontIv = null;
    target.documentFrontLay = null;
    target.gestureLeftHandIv = null;
    target.gestureLeftHandLay = null;
    target.tipsTitleTv = null;
    target.recyclerView = null;
    target.selectCb = null;
    target.protocolTv = null;
    target.sureBtn = null;

    // Each listener's anonymous class captures target, so each one is removed from its view;
    // otherwise a surviving view would still reach the activity and call onViewClicked on it.
    boundAreaTv.setOnClickListener(null);
    boundAreaTv = null;
    boundCompanyAreaTv.setOnClickListener(null);
    boundCompanyAreaTv = null;
    boundDocumentBehindLay.setOnClickListener(null);
    boundDocumentBehindLay = null;
    boundDocumentFrontLay.setOnClickListener(null);
    boundDocumentFrontLay = null;
    boundGestureLeftHandLay.setOnClickListener(null);
    boundGestureLeftHandLay = null;
    boundProtocolTv.setOnClickListener(null);
    boundProtocolTv = null;
    boundSureBtn.setOnClickListener(null);
    boundSureBtn = null;
  }
}
