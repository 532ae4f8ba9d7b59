/*
 * Binds the three views of the complaint form into ComplaintSuggestionFragment and routes taps on
 * the submit text to onViewClicked. The submit view is kept in submitTvView so unbind can detach
 * its listener after clearing the fragment's fields. Like the other bindings, unbind works once; a
 * second call throws.
 */
package com.tx.wljy.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;

public class ComplaintSuggestionFragment_ViewBinding implements Unbinder {
  private ComplaintSuggestionFragment target;

  private View submitTvView;

  @UiThread
  public ComplaintSuggestionFragment_ViewBinding(final ComplaintSuggestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.publishContentEt = Utils.findRequiredViewAsType(source, R.id.publish_content_et, "field 'publishContentEt'", EditText.class);
    // submit_tv is looked up untyped first because the same view serves both the field and the
    // click binding. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, which keeps a
    // quick double tap from submitting twice.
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
    ComplaintSuggestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.publishContentEt = null;
    target.submitTv = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
