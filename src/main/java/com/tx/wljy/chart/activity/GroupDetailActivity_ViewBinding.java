/*
 * Binds GroupDetailActivity's annotated view fields from a root view and sends taps on five of
 * them to onViewClicked through debouncing listeners. Each clickable view is also kept in a field
 * of its own, so unbind can remove its listener later. Binding runs on the UI thread once the
 * layout exists, and unbind works once only; a second call throws IllegalStateException.
 */
package com.tx.wljy.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.tx.wljy.view.SettingItemView;
import com.tx.wljy.view.UserInfoItemView;
import com.tx.wljy.view.WrapHeightGridView;
import com.zk.titleView.TitleView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what unbind checks to refuse a second call.
   */
  private GroupDetailActivity target;

  /**
   * The five view fields hold the clickable views apart from the activity's own fields, so their
   * listeners can still be detached after those fields are nulled.
   */
  private View view2131296930;

  private View view2131296932;

  private View view2131296931;

  private View view2131296926;

  private View view2131296934;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and type-checked in one call, which throws if the id is missing
    // or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.profileGvGroupMember = Utils.findRequiredViewAsType(source, R.id.profile_gv_group_member, "field 'profileGvGroupMember'", WrapHeightGridView.class);
    // Clickable views are found first and then cast, so one reference serves both the activity
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.profile_siv_all_group_member, "field 'profileSivAllGroupMember' and method 'onViewClicked'");
    target.profileSivAllGroupMember = Utils.castView(view, R.id.profile_siv_all_group_member, "field 'profileSivAllGroupMember'", SettingItemView.class);
    view2131296930 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before handing the view to
    // onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_siv_group_name_container, "field 'profileSivGroupNameContainer' and method 'onViewClicked'");
    target.profileSivGroupNameContainer = Utils.castView(view, R.id.profile_siv_group_name_container, "field 'profileSivGroupNameContainer'", SettingItemView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The QR code row is bound as a field only and gets no click listener.
    target.profileSivGroupQrcode = Utils.findRequiredViewAsType(source, R.id.profile_siv_group_qrcode, "field 'profileSivGroupQrcode'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.profile_siv_group_clean_message, "field 'profileSivGroupCleanMessage' and method 'onViewClicked'");
    target.profileSivGroupCleanMessage = Utils.castView(view, R.id.profile_siv_group_clean_message, "field 'profileSivGroupCleanMessage'", SettingItemView.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_btn_group_quit, "field 'profileBtnGroupQuit' and method 'onViewClicked'");
    target.profileBtnGroupQuit = Utils.castView(view, R.id.profile_btn_group_quit, "field 'profileBtnGroupQuit'", Button.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_uiv_group_portrait_container, "field 'profileUivGroupPortraitContainer' and method 'onViewClicked'");
    target.profileUivGroupPortraitContainer = Utils.castView(view, R.id.profile_uiv_group_portrait_container, "field 'profileUivGroupPortraitContainer'", UserInfoItemView.class);
    view2131296934 = view;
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
    GroupDetailActivity target = this.target;
    // Reading and clearing target first makes any later call fail here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds references to its views.
    target.titleView = null;
    target.profileGvGroupMember = null;
    target.profileSivAllGroupMember = null;
    target.profileSivGroupNameContainer = null;
    target.profileSivGroupQrcode = null;
    target.profileSivGroupCleanMessage = null;
    target.profileBtnGroupQuit = null;
    target.profileUivGroupPortraitContainer = null;

    // Each stored view loses its listener before the reference is dropped, so no later tap reaches
    // onViewClicked.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
