/*
 * Wires ShareDynamicActivity's annotated fields and its click handler to views in its layout. The
 * constructor looks up each required view by id and fails with a message naming the field if that
 * view is missing or of the wrong type. It also attaches a click forwarder to the confirm button.
 * unbind reverses this once, clearing the fields and that listener.
 */
package com.tx.wljy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.wljy.R;
import com.zk.titleView.TitleView;

public class ShareDynamicActivity_ViewBinding implements Unbinder {
    private ShareDynamicActivity target;

    /**
     * Kept so that unbind can still remove the click listener after the activity's own sureTv
     * field has been cleared.
     */
    private View sureTvView;

    @UiThread
    public ShareDynamicActivity_ViewBinding(ShareDynamicActivity target) {
        // Uses the window's decor view as the root, so ids are searched through the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDynamicActivity_ViewBinding(final ShareDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.publishContentEt = Utils.findRequiredViewAsType(source, R.id.publish_content_et, "field 'publishContentEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shareImageIv = Utils.findRequiredViewAsType(source, R.id.share_image_iv, "field 'shareImageIv'", ImageView.class);
        target.videoTipsIv = Utils.findRequiredViewAsType(source, R.id.video_tips_iv, "field 'videoTipsIv'", ImageView.class);
        target.fileRay = Utils.findRequiredViewAsType(source, R.id.file_ray, "field 'fileRay'", RelativeLayout.class);
        target.shareTypeTv = Utils.findRequiredViewAsType(source, R.id.share_type_tv, "field 'shareTypeTv'", TextView.class);
        target.shareTitleTv = Utils.findRequiredViewAsType(source, R.id.share_title_tv, "field 'shareTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDynamicActivity target = this.target;
        // A second call to unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.publishContentEt = null;
        target.sureTv = null;
        target.shareImageIv = null;
        target.videoTipsIv = null;
        target.fileRay = null;
        target.shareTypeTv = null;
        target.shareTitleTv = null;

        // Removes the listener so that the button no longer holds a reference back to the
        // activity.
        sureTvView.setOnClickListener(null);
        sureTvView = null;

    }
}
