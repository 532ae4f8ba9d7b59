/*
 * Binds the title view and friend list of SelectMultiFriendsActivity from a root view, and clears
 * them again. The one-argument constructor uses the activity's decor view. The other constructor
 * looks up each id and fails if the view is absent or of the wrong type. There are no click
 * bindings, so unbind only nulls the two fields, and it throws if called twice.
 */
package com.tx.wljy.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class SelectMultiFriendsActivity_ViewBinding implements Unbinder {
    private SelectMultiFriendsActivity target;


    @UiThread
    public SelectMultiFriendsActivity_ViewBinding(SelectMultiFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMultiFriendsActivity_ViewBinding(SelectMultiFriendsActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.friendsLv = Utils.findRequiredViewAsType(source, R.id.friends_lv, "field 'friendsLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMultiFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.friendsLv = null;
    }
}
