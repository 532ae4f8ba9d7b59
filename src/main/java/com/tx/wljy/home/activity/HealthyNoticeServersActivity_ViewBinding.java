/*
 * Binds HealthyNoticeServersActivity's titleView field to the view with id titleView and sets it
 * to null in unbind. Without an explicit root, the activity's decor view is searched. A missing or
 * wrongly typed view makes binding fail, and unbind throws IllegalStateException when called a
 * second time.
 */
package com.tx.wljy.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class HealthyNoticeServersActivity_ViewBinding implements Unbinder {
    private HealthyNoticeServersActivity target;

    @UiThread
    public HealthyNoticeServersActivity_ViewBinding(HealthyNoticeServersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthyNoticeServersActivity_ViewBinding(HealthyNoticeServersActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthyNoticeServersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
    }
}
