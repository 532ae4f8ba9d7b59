/*
 * Looks up titleView, left_lv and lRecyclerView in the given root and assigns them to
 * HealthyServersActivity's matching fields; unbind sets the three fields to null. The one-argument
 * form uses the activity's decor view as root, so it belongs after the content view is set. Each
 * lookup fails on a missing or mistyped view. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class HealthyServersActivity_ViewBinding implements Unbinder {
    private HealthyServersActivity target;

    @UiThread
    public HealthyServersActivity_ViewBinding(HealthyServersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthyServersActivity_ViewBinding(HealthyServersActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.leftLv = Utils.findRequiredViewAsType(source, R.id.left_lv, "field 'leftLv'", ListView.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthyServersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.leftLv = null;
        target.lRecyclerView = null;
    }
}
