/*
 * Connects FreshAccountApplyActivity to the views in its layout: the constructor looks up each
 * view by id under a root view, casts it to the type of the matching activity field, and stores it
 * there. Six of those views also get a click listener that forwards to the activity's
 * onViewClicked. The six clickable views are also kept in this object's own fields so that unbind
 * can later remove their listeners. unbind clears the activity's fields and the listeners, and it
 * may run only once per binding.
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

public class FreshAccountApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is the only sign that the
   * bindings are already cleared.
   */
  private FreshAccountApplyActivity target;

  /**
   * These six fields are the clickable views, held here rather than through the activity. unbind
   * still reaches them after it has nulled the activity's own fields, and uses them to detach the
   * listeners.
   */
  private View documentBehindLayView;
  private View documentFrontLayView;
  private View gestureLeftHandLayView;
  private View sureBtnView;
  private View areaTvView;
  private View protocolTvView;

  @UiThread
  public FreshAccountApplyActivity_ViewBinding(FreshAccountApplyActivity target) {
    // Searches from the window's decor view. The activity's content view must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreshAccountApplyActivity_ViewBinding(final FreshAccountApplyActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.documentBehindIv = Utils.findRequiredViewAsType(source, R.id.document_behind_iv, "field 'documentBehindIv'", ImageView.class);
    // The description names both the field and the click method, so an error for a missing id says
    // which binding it was. The shared local `view` is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.document_behind_lay, "field 'documentBehindLay' and method 'onViewClicked'");
    // castView throws with this description if the view found under this id is not a LinearLayout,
    // so layout and field types must stay in step.
    target.documentBehindLay = Utils.castView(view, R.id.document_behind_lay, "field 'documentBehindLay'", LinearLayout.class);
    documentBehindLayView = view;
    // Each debounced listener passes the clicked view itself. onViewClicked can then switch on its
    // id, so all six views share one handler.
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
    // recyclerView is bound as a field only. It gets no click listener and needs no entry in the
    // listener cleanup.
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
    // areaTv and protocolTv follow the same pattern. Both are kept as fields on the activity and
    // also forward clicks.
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    areaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest are plain field bindings with no listener, so unbind only has to null them.
    target.shopnameEt = Utils.findRequiredViewAsType(source, R.id.shopname_et, "field 'shopnameEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcardEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.shopmobileEt = Utils.findRequiredViewAsType(source, R.id.shopmobile_et, "field 'shopmobileEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.streetaddressEt = Utils.findRequiredViewAsType(source, R.id.streetaddress_et, "field 'streetaddressEt'", EditText.class);
    target.maininformationEt = Utils.findRequiredViewAsType(source, R.id.maininformation_et, "field 'maininformationEt'", EditText.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.platformNameTv = Utils.findRequiredViewAsType(source, R.id.platform_name_tv, "field 'platformNameTv'", TextView.class);
    target.tipsTitleTv = Utils.findRequiredViewAsType(source, R.id.tips_title_tv, "field 'tipsTitleTv'", TextView.class);
    target.tipsContentTv = Utils.findRequiredViewAsType(source, R.id.tips_content_tv, "field 'tipsContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below can still reach
    // the activity. A second unbind finds null and throws IllegalStateException.
    FreshAccountApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references means the activity no longer holds these views once
    // unbound.
    target.titleView = null;
    target.documentBehindIv = null;
    target.documentBehindLay = null;
    target.documentFrontIv = null;
    target.documentFrontLay = null;
    target.gestureLeftHandIv = null;
    target.gestureLeftHandLay = null;
    target.recyclerView = null;
    target.sureBtn = null;
    target.areaTv = null;
    target.protocolTv = null;
    target.shopnameEt = null;
    target.nameEt = null;
    target.idcardEt = null;
    target.phoneEt = null;
    target.shopmobileEt = null;
    target.emailEt = null;
    target.streetaddressEt = null;
    target.maininformationEt = null;
    target.selectCb = null;
    target.platformNameTv = null;
    target.tipsTitleTv = null;
    target.tipsContentTv = null;

    // Removing the listeners stops a later click from calling onViewClicked through this binding.
    // Each view field is non-null here only because the constructor set all six and this point
    // runs at most once.
    documentBehindLayView.setOnClickListener(null);
    documentBehindLayView = null;
    documentFrontLayView.setOnClickListener(null);
    documentFrontLayView = null;
    gestureLeftHandLayView.setOnClickListener(null);
    gestureLeftHandLayView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
  }
}
