package com.zk.toast.tastyToast;

import android.content.Context;
import android.util.AttributeSet;

public class ErrorToastView extends TastyToastView {
    public ErrorToastView(Context context, AttributeSet attrs) {
        // Opaque ARGB fill color; drawing and animation come from TastyToastView.
        super(context, attrs, 0xFFD9534F);
    }
}
