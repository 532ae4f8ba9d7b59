/*
 * Wires the activity's annotated fields and click handler to views found in a root view,
 * defaulting to the window's decor view. Both clickable views route to onViewClicked through
 * debouncing listeners, which drop repeated taps fired in quick succession. unbind clears the
 * fields and listeners.
 */
package com.tx.wljy.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tx.wljy.R;

public class SuggestionDetailsActivity_ViewBinding implements Unbinder {
    private SuggestionDetailsActivity target;
    private View publishBtView;
    private View rightIvView;

    @UiThread
    public SuggestionDetailsActivity_ViewBinding(SuggestionDetailsActivity target) {this(target, target.getWindow().getDecorView());}

    @UiThread
    public SuggestionDetailsActivity_ViewBinding(final SuggestionDetailsActivity target, View sourceView) {
        this.target = target;
        target.nullLayout = Utils.findRequiredViewAsType(sourceView, R.id.nullLayout, "field 'nullLayout'", LinearLayout.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(sourceView, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
        target.commentContentEt = Utils.findRequiredViewAsType(sourceView, R.id.comment_content_et, "field 'commentContentEt'", EditText.class);
        // publish_bt serves both as a field and as a click source, so one lookup feeds both.
        // findRequiredView throws IllegalStateException if the id is absent from the layout.
        View view = Utils.findRequiredView(sourceView, R.id.publish_bt, "field 'publishBt' and method 'onViewClicked'");
        target.publishBt = Utils.castView(view, R.id.publish_bt, "field 'publishBt'", Button.class);
        publishBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onViewClicked(p0);}
        });
        target.buttomLay = Utils.findRequiredViewAsType(sourceView, R.id.buttom_lay, "field 'buttomLay'", LinearLayout.class);
        // rightIV has no field of its own; it is kept in rightIvView only so unbind can detach its
        // listener.
        view = Utils.findRequiredView(sourceView, R.id.rightIV, "method 'onViewClicked'");
        rightIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onViewClicked(p0);}
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestionDetailsActivity target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nullLayout = null;
        target.lRecyclerView = null;
        target.commentContentEt = null;
        target.publishBt = null;
        target.buttomLay = null;
        publishBtView.setOnClickListener(null);
        publishBtView = null;
        rightIvView.setOnClickListener(null);
        rightIvView = null;
    }
}
