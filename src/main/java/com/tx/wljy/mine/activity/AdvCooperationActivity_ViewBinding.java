/*
 * Binds the activity's fields to views found under a root view, and routes clicks on seven of
 * those views to the activity's single onViewClicked method through debouncing listeners. The
 * constructor must run before the activity touches any bound field. unbind() undoes the work once:
 * it nulls every field, detaches each click listener and clears the target. The fields here keep
 * the clickable views so that unbind can reach them again.
 */
package com.tx.wljy.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class AdvCooperationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AdvCooperationActivity target;

  /**
   * Holds a clicked view only so unbind can remove its listener; the field names are used as they
   * stand.
   */
  private View view2131296479;

  private View view2131296348;

  private View view2131297282;

  private View view2131296950;

  private View view2131296944;

  private View view2131297338;

  private View view2131297281;

  @UiThread
  public AdvCooperationActivity_ViewBinding(AdvCooperationActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvCooperationActivity_ViewBinding(final AdvCooperationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted description names the
    // field in the error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
    // The view is looked up once and then used twice, cast into the field and given a listener, so
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.company_area_tv, "field 'companyAreaTv' and method 'onViewClicked'");
    target.companyAreaTv = Utils.castView(view, R.id.company_area_tv, "field 'companyAreaTv'", TextView.class);
    view2131296479 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // tell the sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.companyStreetaddressEt = Utils.findRequiredViewAsType(source, R.id.company_streetaddress_et, "field 'companyStreetaddressEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.shopmobileEt = Utils.findRequiredViewAsType(source, R.id.shopmobile_et, "field 'shopmobileEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.adv_type_tv, "field 'advTypeTv' and method 'onViewClicked'");
    target.advTypeTv = Utils.castView(view, R.id.adv_type_tv, "field 'advTypeTv'", TextView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_tv, "field 'selectTimeTv' and method 'onViewClicked'");
    target.selectTimeTv = Utils.castView(view, R.id.select_time_tv, "field 'selectTimeTv'", TextView.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one get no listener and so need no matching view field for unbind.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.put_in_area_tv, "field 'putInAreaTv' and method 'onViewClicked'");
    target.putInAreaTv = Utils.castView(view, R.id.put_in_area_tv, "field 'putInAreaTv'", TextView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.putInLay = Utils.findRequiredViewAsType(source, R.id.put_in_lay, "field 'putInLay'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    // Last of the seven click-wired views; unbind releases its listener last as well.
    view = Utils.findRequiredView(source, R.id.select_time_end_tv, "field 'selectTimeEndTv' and method 'onViewClicked'");
    target.selectTimeEndTv = Utils.castView(view, R.id.select_time_end_tv, "field 'selectTimeEndTv'", TextView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jumpAccountEt = Utils.findRequiredViewAsType(source, R.id.jump_account_et, "field 'jumpAccountEt'", EditText.class);
    target.jumpAccountLay = Utils.findRequiredViewAsType(source, R.id.jump_account_lay, "field 'jumpAccountLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvCooperationActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point each bound field is null, so the activity must not use them once unbind has
    // run.
    target.titleView = null;
    target.companyNameEt = null;
    target.companyAreaTv = null;
    target.companyStreetaddressEt = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.shopmobileEt = null;
    target.advTypeTv = null;
    target.selectTimeTv = null;
    target.recyclerView1 = null;
    target.putInAreaTv = null;
    target.accountEt = null;
    target.putInLay = null;
    target.selectCb = null;
    target.protocolTv = null;
    target.sureBtn = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.emailEt = null;
    target.selectTimeEndTv = null;
    target.jumpAccountEt = null;
    target.jumpAccountLay = null;

    // Each listener captures the final target, so removing it breaks the reference from the view
    // back to the activity; the field is then nulled as well.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
  }
}
