/*
 * Binds the activity's view fields to views found under a given root and sends clicks on five of
 * them to onViewClicked. The constructor looks up each view, failing when one is missing or has
 * the wrong type, and keeps each clickable view in a field. unbind uses those fields to remove the
 * listeners, then clears every binding and the target; it may run only once.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class OwnerElectionApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses a null value to tell that the bindings
   * were already cleared.
   */
  private OwnerElectionApplyActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can detach its listener after the
   * target's own fields are nulled.
   */
  private View view2131297340;

  private View view2131297289;

  private View view2131296658;

  private View view2131296918;

  private View view2131296570;

  @UiThread
  public OwnerElectionApplyActivity_ViewBinding(OwnerElectionApplyActivity target) {
    // Searches from the window's decor view, so it has to run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerElectionApplyActivity_ViewBinding(final OwnerElectionApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.topViewSv = Utils.findRequiredViewAsType(source, R.id.top_view_sv, "field 'topViewSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131297340 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which matters for the submit view since each accepted tap can open a confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.ageEt = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'ageEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex_tv, "field 'sexTv' and method 'onViewClicked'");
    target.sexTv = Utils.castView(view, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tellEt = Utils.findRequiredViewAsType(source, R.id.tell_et, "field 'tellEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.faceTv = Utils.findRequiredViewAsType(source, R.id.face_tv, "field 'faceTv'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.position_tv, "field 'positionTv' and method 'onViewClicked'");
    target.positionTv = Utils.castView(view, R.id.position_tv, "field 'positionTv'", TextView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.desireEt = Utils.findRequiredViewAsType(source, R.id.desire_et, "field 'desireEt'", EditText.class);
    target.personInforEt = Utils.findRequiredViewAsType(source, R.id.person_infor_et, "field 'personInforEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.education_tv, "field 'educationTv' and method 'onViewClicked'");
    target.educationTv = Utils.castView(view, R.id.education_tv, "field 'educationTv'", TextView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcardEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerElectionApplyActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.topViewSv = null;
    target.sureTv = null;
    target.nameEt = null;
    target.ageEt = null;
    target.sexTv = null;
    target.tellEt = null;
    target.headIv = null;
    target.numberTv = null;
    target.faceTv = null;
    target.addressEt = null;
    target.positionTv = null;
    target.desireEt = null;
    target.personInforEt = null;
    target.educationTv = null;
    target.idcardEt = null;

    // Setting each listener to null drops the anonymous listeners, which hold a reference to the
    // activity.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
