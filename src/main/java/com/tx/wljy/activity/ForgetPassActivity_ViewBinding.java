/*
 * Wires ForgetPassActivity to its layout for Butterknife: the constructor looks up each annotated
 * view under source, stores it in the matching field, and routes clicks on five views to
 * onViewClicked through debouncing listeners. The clickable views are kept in child0 to child4 so
 * unbind can detach their listeners before clearing the fields and the target reference. A second
 * unbind throws instead of clearing again.
 */
package com.tx.wljy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.clear.ClearEditText;
import com.zk.titleView.TitleView;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ForgetPassActivity target;

  private View child0;

  private View child1;

  private View child2;

  private View child3;

  private View child4;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    // The required lookups throw when the id is absent from the layout, and the quoted text names
    // the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.mAccountET = Utils.findRequiredViewAsType(source, R.id.accountET, "field 'mAccountET'", ClearEditText.class);
    target.codeET = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'codeET'", ClearEditText.class);
    View view;
    // A clickable view is found once, cast into its field, and remembered as a child so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.codeTV, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.codeTV, "field 'codeBtn'", TextView.class);
    child0 = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeLay = Utils.findRequiredViewAsType(source, R.id.code_lay, "field 'codeLay'", LinearLayout.class);
    target.mPassET = Utils.findRequiredViewAsType(source, R.id.passET, "field 'mPassET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.eyeIV, "field 'mEyeIV' and method 'onViewClicked'");
    target.mEyeIV = Utils.castView(view, R.id.eyeIV, "field 'mEyeIV'", ImageView.class);
    child1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdLay = Utils.findRequiredViewAsType(source, R.id.pwd_lay, "field 'pwdLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", TextView.class);
    child2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    child3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.protocolLay = Utils.findRequiredViewAsType(source, R.id.protocol_lay, "field 'protocolLay'", LinearLayout.class);
    // agreement_tv has no field in the activity; it is bound only for clicks, so child4 is the one
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onViewClicked'");
    child4 = view;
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
    ForgetPassActivity target = this.target;
    // Refuses a second unbind rather than calling methods on children that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mAccountET = null;
    target.codeET = null;
    target.codeBtn = null;
    target.codeLay = null;
    target.mPassET = null;
    target.mEyeIV = null;
    target.pwdLay = null;
    target.sureBtn = null;
    target.selectCb = null;
    target.protocolTv = null;
    target.protocolLay = null;

    // Clearing each listener removes the link from the view back to the activity held by the
    // anonymous listener.
    child0.setOnClickListener(null);
    child0 = null;
    child1.setOnClickListener(null);
    child1 = null;
    child2.setOnClickListener(null);
    child2 = null;
    child3.setOnClickListener(null);
    child3 = null;
    child4.setOnClickListener(null);
    child4 = null;
  }
}
