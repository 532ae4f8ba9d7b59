package com.zk.toast.universalToast;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 系统样式的提示，可带图标
 */
public class SystemToast {
    private final Toast toast;
    private final TextView textView;

    private SystemToast(Context context, String msg, int length) {
        toast = new Toast(context);
        textView = new TextView(context);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        toast.setView(textView);
        toast.setDuration(length);
    }

    /**
     * The style argument is not read. The caller must call getToast().show().
     */
    public static SystemToast makeText(Context context, String msg, int length, int style) {
        return new SystemToast(context, msg, length);
    }

    public SystemToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public SystemToast setIcon(int iconId) {
        // Draws the icon above the text; an id of 0 removes it.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
        return this;
    }

    public Toast getToast() {
        return toast;
    }
}
