/*
 * Connects the @BindView fields and the @OnClick handler of PrivateChatSettingActivity to views
 * under a given root. The one-argument constructor uses the activity's window decor view as that
 * root. The second constructor looks up each required view by id and casts it to the field's type.
 * For the two clickable rows it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.tx.wljy.chart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class PrivateChatSettingActivity_ViewBinding implements Unbinder {
    private PrivateChatSettingActivity target;

    /**
     * Kept so unbind can detach the listeners after the target's fields have been nulled.
     */
    private View joinBlacklistRayView;
    private View clearChatDataRayView;

    @UiThread
    public PrivateChatSettingActivity_ViewBinding(PrivateChatSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivateChatSettingActivity_ViewBinding(final PrivateChatSettingActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.joinBlacklistTv = Utils.findRequiredViewAsType(source, R.id.join_blacklist_tv, "field 'joinBlacklistTv'", TextView.class);
        // findRequiredView fails if the id is missing from the layout; the message names both the
        // field and the method that need it.
        view = Utils.findRequiredView(source, R.id.join_blacklist_ray, "field 'joinBlacklistRay' and method 'onViewClicked'");
        target.joinBlacklistRay = Utils.castView(view, R.id.join_blacklist_ray, "field 'joinBlacklistRay'", RelativeLayout.class);
        joinBlacklistRayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_chat_data_ray, "field 'clearChatDataRay' and method 'onViewClicked'");
        target.clearChatDataRay = Utils.castView(view, R.id.clear_chat_data_ray, "field 'clearChatDataRay'", RelativeLayout.class);
        clearChatDataRayView = view;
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
        PrivateChatSettingActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.joinBlacklistTv = null;
        target.joinBlacklistRay = null;
        target.clearChatDataRay = null;

        // Removing the listeners stops the views from holding a reference back to the activity
        // through the anonymous classes.
        joinBlacklistRayView.setOnClickListener(null);
        joinBlacklistRayView = null;
        clearChatDataRayView.setOnClickListener(null);
        clearChatDataRayView = null;
    }
}
