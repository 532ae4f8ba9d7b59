/*
 * Attaches ConductServersFragment's nine view fields to the views of a given root, looked up by
 * id, and later detaches them. The constructor fills each field with Utils.findRequiredViewAsType,
 * which fails when an id is missing or the view has another type. unbind nulls every field and the
 * stored target, and a second call throws.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.youth.banner.Banner;

public class ConductServersFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private ConductServersFragment target;

  @UiThread
  public ConductServersFragment_ViewBinding(ConductServersFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the failure message when the view cannot be found or cast.
    target.leftIV = Utils.findRequiredViewAsType(source, R.id.leftIV, "field 'leftIV'", ImageView.class);
    target.leftTV = Utils.findRequiredViewAsType(source, R.id.leftTV, "field 'leftTV'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'leftLayout'", RelativeLayout.class);
    target.topRay = Utils.findRequiredViewAsType(source, R.id.top_ray, "field 'topRay'", LinearLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", Banner.class);
    target.midleRecyclerView = Utils.findRequiredViewAsType(source, R.id.midle_recyclerView, "field 'midleRecyclerView'", RecyclerView.class);
    target.middleBanner = Utils.findRequiredViewAsType(source, R.id.middle_banner, "field 'middleBanner'", Banner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConductServersFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references to the old view tree, so they must be set up
    // again before the next use.
    target.leftIV = null;
    target.leftTV = null;
    target.leftLayout = null;
    target.topRay = null;
    target.topBanner = null;
    target.midleRecyclerView = null;
    target.middleBanner = null;
    target.marqueeView = null;
    target.swipeRefreshLayout = null;
  }
}
