/*
 * Binds the address form's views to the activity fields and routes clicks on the region field and
 * the submit button to onViewClicked; unbind undoes all of it. Both listeners pass the clicked
 * view through, so the activity's switch on getId picks the action. Fields without click handling
 * are found and cast in one step, and only the two clickable views are kept for listener removal.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View userAddressView;

  private View addAddressView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches the activity window's decor view, so the layout must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditText.class);
    target.userPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_phone_et, "field 'userPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_address_tv, "field 'userAddressTv' and method 'onViewClicked'");
    target.userAddressTv = Utils.castView(view, R.id.user_address_tv, "field 'userAddressTv'", TextView.class);
    userAddressView = view;
    // The debouncing listener ignores repeat clicks until its posted re-enable runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsAddressEt = Utils.findRequiredViewAsType(source, R.id.details_address_et, "field 'detailsAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_address_tv, "field 'addAddressTv' and method 'onViewClicked'");
    target.addAddressTv = Utils.castView(view, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    addAddressView = view;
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
    AddAddressActivity target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.userNameEt = null;
    target.userPhoneEt = null;
    target.userAddressTv = null;
    target.detailsAddressEt = null;
    target.addAddressTv = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // final target parameter.
    userAddressView.setOnClickListener(null);
    userAddressView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
