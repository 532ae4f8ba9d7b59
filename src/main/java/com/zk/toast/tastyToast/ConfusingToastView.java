package com.zk.toast.tastyToast;

import android.content.Context;
import android.util.AttributeSet;

public class ConfusingToastView extends TastyToastView {
    public ConfusingToastView(Context context, AttributeSet attrs) {
        // Only picks the fill color, given as opaque ARGB.
        super(context, attrs, 0xFF9B59B6);
    }
}
