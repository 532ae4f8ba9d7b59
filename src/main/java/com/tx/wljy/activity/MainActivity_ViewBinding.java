/*
 * Connects MainActivity's layout views to its fields, routes clicks on the five tab buttons to
 * onViewClicked, and undoes all of it in unbind. Each required view is looked up from the source
 * view and cast, and the failure message names the field if the view is missing. The clickable
 * views are also kept here so their listeners can be removed later.
 */
package com.tx.wljy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Tab views kept apart from the activity's fields so unbind can still detach their listeners
   * after it has nulled those fields.
   */
  private View llHomeView;
  private View llCategoryView;
  private View llServiceView;
  private View llMineView;
  private View llShoppingView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainTabBottomLay = Utils.findRequiredViewAsType(source, R.id.main_tab_bottom_lay, "field 'mainTabBottomLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a rapid double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCategory' and method 'onViewClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_community, "field 'llCategory'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping, "field 'llShopping' and method 'onViewClicked'");
    target.llShopping = Utils.castView(view, R.id.ll_shopping, "field 'llShopping'", LinearLayout.class);
    llShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because target is cleared on the first. The fields are nulled and the
    // listeners removed, so neither the activity nor the views keep references through this
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabBottomLay = null;
    target.llHome = null;
    target.llCategory = null;
    target.llService = null;
    target.llMine = null;
    target.llShopping = null;
    target.ll = null;

    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llShoppingView.setOnClickListener(null);
    llShoppingView = null;
  }
}
