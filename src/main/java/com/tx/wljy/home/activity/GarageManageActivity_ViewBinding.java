/*
 * Connects GarageManageActivity's nullLayout and lRecyclerView fields to views looked up by id,
 * and clears them again in unbind. The one-argument constructor searches the activity's whole
 * window decor view. unbind may be called once; after that target is null and a second call throws
 * IllegalStateException.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tx.wljy.R;

public class GarageManageActivity_ViewBinding implements Unbinder {
    private GarageManageActivity target;

    @UiThread
    public GarageManageActivity_ViewBinding(GarageManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GarageManageActivity_ViewBinding(GarageManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or has a different type,
        // so the layout must contain both views.
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", LinearLayout.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GarageManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nullLayout = null;
        target.lRecyclerView = null;
    }
}
