/*
 * Connects AboutActivity's three view fields and its three clickable rows to views in the layout,
 * and undoes this on unbind. The one-argument constructor uses the window's decor view as the root
 * for lookups. Each row gets a debouncing listener that calls onViewClicked with the clicked view,
 * and that view's id selects the action. The row views are kept in fields so that unbind can
 * remove their listeners.
 */
package com.tx.wljy.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Held so that unbind can detach the click listener; it is not otherwise used.
   */
  private View introductionFunctionsRay;
  private View feedbackRay;
  private View versionRay;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.currentVersionTV = Utils.findRequiredViewAsType(source, R.id.current_versionTV, "field 'currentVersionTV'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introduction_functions_ray, "method 'onViewClicked'");
    introductionFunctionsRay = view;
    // DebouncingOnClickListener filters out rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_ray, "method 'onViewClicked'");
    feedbackRay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_ray, "method 'onViewClicked'");
    versionRay = view;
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
    AboutActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.currentVersionTV = null;
    target.versionTv = null;

    // The listeners are removed before the references are dropped, so the rows no longer call into
    // the activity.
    introductionFunctionsRay.setOnClickListener(null);
    introductionFunctionsRay = null;
    feedbackRay.setOnClickListener(null);
    feedbackRay = null;
    versionRay.setOnClickListener(null);
    versionRay = null;
  }
}
