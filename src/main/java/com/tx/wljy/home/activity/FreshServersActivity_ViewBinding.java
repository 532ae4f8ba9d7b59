/*
 * Connects FreshServersActivity's annotated view fields and its click handler to the views of a
 * layout. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each required view, stores it in the activity's field, and for four
 * clickable views installs a debouncing listener that forwards to onViewClicked. It keeps those
 * four views so unbind can detach their listeners. unbind clears the target and nulls every field;
 * a second call throws IllegalStateException.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FreshServersActivity_ViewBinding implements Unbinder {
  private FreshServersActivity target;

  /**
   * These four fields hold the clickable views, so unbind can remove their listeners.
   */
  private View view2131296468;

  private View view2131296813;

  private View view2131296513;

  private View view2131296583;

  @UiThread
  public FreshServersActivity_ViewBinding(FreshServersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreshServersActivity_ViewBinding(final FreshServersActivity target, View source) {
    this.target = target;

    View view;
    target.leftIV = Utils.findRequiredViewAsType(source, R.id.leftIV, "field 'leftIV'", ImageView.class);
    target.leftTV = Utils.findRequiredViewAsType(source, R.id.leftTV, "field 'leftTV'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'leftLayout'", RelativeLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.erweimaIv = Utils.findRequiredViewAsType(source, R.id.erweima_iv, "field 'erweimaIv'", ImageView.class);
    target.topRay = Utils.findRequiredViewAsType(source, R.id.top_ray, "field 'topRay'", RelativeLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The view is looked up once and then cast, because the same instance serves both as the field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.collection_iv, "field 'collectionIv' and method 'onViewClicked'");
    target.collectionIv = Utils.castView(view, R.id.collection_iv, "field 'collectionIv'", ImageView.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_iv, "field 'menuIv' and method 'onViewClicked'");
    target.menuIv = Utils.castView(view, R.id.menu_iv, "field 'menuIv'", ImageView.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dao_hang_tv, "field 'daoHangTv' and method 'onViewClicked'");
    target.daoHangTv = Utils.castView(view, R.id.dao_hang_tv, "field 'daoHangTv'", TextView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", LinearLayout.class);
    target.shoppingNameTv = Utils.findRequiredViewAsType(source, R.id.shopping_name_tv, "field 'shoppingNameTv'", TextView.class);
    // This view gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.erweima_lay, "method 'onViewClicked'");
    view2131296583 = view;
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
    FreshServersActivity target = this.target;
    // Guards against unbinding twice; this.target is cleared right after, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIV = null;
    target.leftTV = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.erweimaIv = null;
    target.topRay = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.collectionIv = null;
    target.menuIv = null;
    target.daoHangTv = null;
    target.scrollContainer = null;
    target.shoppingNameTv = null;

    // Removing listeners stops the detached views from calling back into the activity.
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
