/*
 * Connects views from the activity's layout to its fields and sends clicks on six of those views
 * to the activity's single onViewClicked method. Then it undoes all of this in unbind. The
 * two-argument constructor looks up each view by id and casts it. It stores the result in the
 * target's field, and for clickable views it also keeps a private reference and attaches a
 * listener. unbind may run only once after construction, and a second call throws.
 */
package com.tx.wljy.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class BuessAccountApplyActivity_ViewBinding implements Unbinder {
  /**
   * This reference doubles as the bound marker: it is non-null from construction until unbind,
   * which clears it.
   */
  private BuessAccountApplyActivity target;

  /**
   * These six fields hold the clickable views only so unbind can detach their listeners later.
   * Each one is null after unbind.
   */
  private View view2131296552;

  private View view2131296560;

  private View view2131296640;

  private View view2131297338;

  private View view2131296371;

  private View view2131296944;

  @UiThread
  public BuessAccountApplyActivity_ViewBinding(BuessAccountApplyActivity target) {
    // The window's decor view is the search root, so every id below must be present in the content
    // the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuessAccountApplyActivity_ViewBinding(final BuessAccountApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils raises an error if the id is absent from source or the view has the wrong type. The
    // quoted text only names the field in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.documentBehindIv = Utils.findRequiredViewAsType(source, R.id.document_behind_iv, "field 'documentBehindIv'", ImageView.class);
    // The shared local holds one lookup, which is then cast into the field, kept for unbind, and
    // given a listener. This keeps all three uses on the same view instance.
    view = Utils.findRequiredView(source, R.id.document_behind_lay, "field 'documentBehindLay' and method 'onViewClicked'");
    target.documentBehindLay = Utils.castView(view, R.id.document_behind_lay, "field 'documentBehindLay'", LinearLayout.class);
    view2131296552 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled. It then passes the clicked view on, so onViewClicked must tell the six sources
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.documentFrontIv = Utils.findRequiredViewAsType(source, R.id.document_front_iv, "field 'documentFrontIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.document_front_lay, "field 'documentFrontLay' and method 'onViewClicked'");
    target.documentFrontLay = Utils.castView(view, R.id.document_front_lay, "field 'documentFrontLay'", LinearLayout.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gestureLeftHandIv = Utils.findRequiredViewAsType(source, R.id.gesture_left_hand_iv, "field 'gestureLeftHandIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gesture_left_hand_lay, "field 'gestureLeftHandLay' and method 'onViewClicked'");
    target.gestureLeftHandLay = Utils.castView(view, R.id.gesture_left_hand_lay, "field 'gestureLeftHandLay'", LinearLayout.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has a click handler but no field on the activity, so the private reference below
    // is the only place it is kept.
    view = Utils.findRequiredView(source, R.id.protocol_tv, "method 'onViewClicked'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call hits the check and throws instead of clearing twice.
    BuessAccountApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the views.
    target.titleView = null;
    target.documentBehindIv = null;
    target.documentBehindLay = null;
    target.documentFrontIv = null;
    target.documentFrontLay = null;
    target.gestureLeftHandIv = null;
    target.gestureLeftHandLay = null;
    target.recyclerView = null;
    target.sureBtn = null;
    target.areaTv = null;

    // Each anonymous listener captures the target, so removing it stops the views from keeping the
    // activity reachable.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
  }
}
