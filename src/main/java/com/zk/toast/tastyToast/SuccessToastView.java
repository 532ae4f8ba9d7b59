package com.zk.toast.tastyToast;

import android.content.Context;
import android.util.AttributeSet;

public class SuccessToastView extends TastyToastView {
    public SuccessToastView(Context context, AttributeSet attrs) {
        // Opaque ARGB fill color; the parent draws and animates it.
        super(context, attrs, 0xFF5CB85C);
    }
}
