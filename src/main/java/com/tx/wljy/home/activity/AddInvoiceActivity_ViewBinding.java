/*
 * Connects AddInvoiceActivity's annotated fields to the views with matching ids and routes clicks
 * on the add_address_tv view to onViewClicked; unbind later detaches all of it. Each lookup is
 * required, so a layout missing one of these ids fails at bind time, with the field name in the
 * message.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  private AddInvoiceActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131296329;

  @UiThread
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    // Binding against the window's decor view lets the lookups find any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceActivity_ViewBinding(final AddInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.companyUnitEt = Utils.findRequiredViewAsType(source, R.id.company_unit_et, "field 'companyUnitEt'", EditText.class);
    target.companyNumberEt = Utils.findRequiredViewAsType(source, R.id.company_number_et, "field 'companyNumberEt'", EditText.class);
    // The view is fetched once and then cast, because it serves both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.add_address_tv, "field 'addAddressTv' and method 'onViewClicked'");
    target.addAddressTv = Utils.castView(view, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    view2131296329 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyAddressEt = Utils.findRequiredViewAsType(source, R.id.company_address_et, "field 'companyAddressEt'", EditText.class);
    target.companyTellEt = Utils.findRequiredViewAsType(source, R.id.company_tell_et, "field 'companyTellEt'", EditText.class);
    target.companyBackEt = Utils.findRequiredViewAsType(source, R.id.company_back_et, "field 'companyBackEt'", EditText.class);
    target.companyAccountEt = Utils.findRequiredViewAsType(source, R.id.company_account_et, "field 'companyAccountEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.companyUnitEt = null;
    target.companyNumberEt = null;
    target.addAddressTv = null;
    target.companyAddressEt = null;
    target.companyTellEt = null;
    target.companyBackEt = null;
    target.companyAccountEt = null;

    // Removing the listener stops the view from holding on to the activity after unbind.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
