/*
 * Binds the views of PropertyTenderingApplyActivity from a root view and routes clicks on sure_tv
 * to onViewClicked. It fills each field of the activity once, in the constructor. unbind clears
 * those fields and the click listener, and it may only run once.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class PropertyTenderingApplyActivity_ViewBinding implements Unbinder {
  private PropertyTenderingApplyActivity target;

  private View view2131297340;

  @UiThread
  public PropertyTenderingApplyActivity_ViewBinding(PropertyTenderingApplyActivity target) {
    // With no root given, the activity window's decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyTenderingApplyActivity_ViewBinding(final PropertyTenderingApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // sure_tv is fetched as a plain View first because it is used both as a field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    // Kept so that unbind can detach the click listener.
    view2131297340 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if the id is missing from the layout or has the wrong type.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.postEt = Utils.findRequiredViewAsType(source, R.id.post_et, "field 'postEt'", EditText.class);
    target.tellEt = Utils.findRequiredViewAsType(source, R.id.tell_et, "field 'tellEt'", EditText.class);
    target.qualificationLevelEt = Utils.findRequiredViewAsType(source, R.id.qualification_level_et, "field 'qualificationLevelEt'", EditText.class);
    target.corporateNameEt = Utils.findRequiredViewAsType(source, R.id.corporate_name_et, "field 'corporateNameEt'", EditText.class);
    target.creditCodeEt = Utils.findRequiredViewAsType(source, R.id.credit_code_et, "field 'creditCodeEt'", EditText.class);
    target.companyAddressEt = Utils.findRequiredViewAsType(source, R.id.company_address_et, "field 'companyAddressEt'", EditText.class);
    target.companyMailboxEt = Utils.findRequiredViewAsType(source, R.id.company_mailbox_et, "field 'companyMailboxEt'", EditText.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describe_et, "field 'describeEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyTenderingApplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.sureTv = null;
    target.nameEt = null;
    target.postEt = null;
    target.tellEt = null;
    target.qualificationLevelEt = null;
    target.corporateNameEt = null;
    target.creditCodeEt = null;
    target.companyAddressEt = null;
    target.companyMailboxEt = null;
    target.describeEt = null;
    target.recyclerView = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
