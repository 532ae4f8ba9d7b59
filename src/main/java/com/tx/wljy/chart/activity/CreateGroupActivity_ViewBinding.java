/*
 * Finds the title bar, portrait image, group-name field and confirm button in a
 * CreateGroupActivity's view tree and assigns them to the activity's fields. It sends clicks on
 * the portrait and confirm button to the activity's onViewClicked, and unbind later reverses all
 * of it.
 */
package com.tx.wljy.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the binding as cleared.
   */
  private CreateGroupActivity target;

  /**
   * Kept so unbind can detach the click listener from the portrait view.
   */
  private View view2131296802;

  private View view2131297338;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.main_iv_create_group_portrait, "field 'mainIvCreateGroupPortrait' and method 'onViewClicked'");
    target.mainIvCreateGroupPortrait = Utils.castView(view, R.id.main_iv_create_group_portrait, "field 'mainIvCreateGroupPortrait'", ImageView.class);
    view2131296802 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainEtCreateGroupName = Utils.findRequiredViewAsType(source, R.id.main_et_create_group_name, "field 'mainEtCreateGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", TextView.class);
    view2131297338 = view;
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
    CreateGroupActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mainIvCreateGroupPortrait = null;
    target.mainEtCreateGroupName = null;
    target.sureBtn = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
  }
}
