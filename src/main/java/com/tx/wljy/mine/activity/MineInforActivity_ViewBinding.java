/*
 * Butter Knife binding for the profile screen. The constructor finds every annotated view by id
 * and stores it in the activity's fields. It also attaches debounced click listeners that send the
 * QR row, confirm button and avatar row taps to onViewClicked. unbind nulls the fields and
 * detaches those listeners, using view references it keeps for that purpose.
 */
package com.tx.wljy.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class MineInforActivity_ViewBinding implements Unbinder {
  private MineInforActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View erweimaRayView;

  private View sureBtnView;

  private View headRayView;

  @UiThread
  public MineInforActivity_ViewBinding(MineInforActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInforActivity_ViewBinding(final MineInforActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'nicknameEt'", EditText.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    // findRequiredView fails with the quoted field and method description if the id is missing
    // from the layout; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.erweima_ray, "field 'erweimaRay' and method 'onViewClicked'");
    target.erweimaRay = Utils.castView(view, R.id.erweima_ray, "field 'erweimaRay'", RelativeLayout.class);
    erweimaRayView = view;
    // Each of the three listeners calls the same onViewClicked, which switches on the view id; the
    // debouncing base drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", TextView.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_ray, "field 'headRay' and method 'onViewClicked'");
    target.headRay = Utils.castView(view, R.id.head_ray, "field 'headRay'", RelativeLayout.class);
    headRayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineSignEt = Utils.findRequiredViewAsType(source, R.id.mine_sign_et, "field 'mineSignEt'", EditText.class);
    target.rqLay = Utils.findRequiredViewAsType(source, R.id.rq_lay, "field 'rqLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInforActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.headIv = null;
    target.nicknameEt = null;
    target.numberTv = null;
    target.erweimaRay = null;
    target.sureBtn = null;
    target.headRay = null;
    target.mineSignEt = null;
    target.rqLay = null;

    // Removing the listeners stops the views from holding the binding, and through it the
    // activity, after unbind.
    erweimaRayView.setOnClickListener(null);
    erweimaRayView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    headRayView.setOnClickListener(null);
    headRayView = null;
  }
}
