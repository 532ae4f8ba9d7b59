package com.zk.toast.tastyToast;

import android.content.Context;
import android.util.AttributeSet;

public class DefaultToastView extends TastyToastView {
    public DefaultToastView(Context context, AttributeSet attrs) {
        // Only the fill color differs; 0xFF means fully opaque.
        super(context, attrs, 0xFF777777);
    }
}
