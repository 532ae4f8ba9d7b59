/*
 * Wires the photo dialog's views to its fields and click methods, and later releases them. The
 * constructor looks up each required id under the given root and casts it to the field's type. It
 * keeps the clickable views and routes their clicks to the dialog's methods; unbind reverses all
 * of this. The description string given with each lookup only labels the error raised when an id
 * is missing from the layout.
 */
package com.tx.wljy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class ChoosePhotoDialog_ViewBinding implements Unbinder {
  private ChoosePhotoDialog target;

  /**
   * Clickable views are kept here, separate from the dialog's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View videoLayView;

  private View layout1View;

  private View layout2View;

  private View layout3View;

  private View nullViewView;

  @UiThread
  public ChoosePhotoDialog_ViewBinding(ChoosePhotoDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhotoDialog_ViewBinding(final ChoosePhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video_lay, "field 'videoLay' and method 'layout0'");
    target.videoLay = Utils.castView(view, R.id.video_lay, "field 'videoLay'", LinearLayout.class);
    videoLayView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until its posted re-enable runs on
    // the main thread, so rapid taps reach layout0 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout0();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'layout1'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'chooseFromLocal'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFromLocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'cancel'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // contentLayout has no click method, so it is only looked up and cast, and no view reference
    // is kept for unbind.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nullView, "field 'nullView' and method 'nullView'");
    // nullView is declared as a plain View, so no cast is needed.
    target.nullView = view;
    nullViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nullView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the dialog's fields be cleared after this.target has been set to null.
    ChoosePhotoDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLay = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.contentLayout = null;
    target.nullView = null;

    videoLayView.setOnClickListener(null);
    videoLayView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    nullViewView.setOnClickListener(null);
    nullViewView = null;
  }
}
