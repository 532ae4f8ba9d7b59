package com.zk.toast.tastyToast;

import android.content.Context;
import android.util.AttributeSet;

public class InfoToastView extends TastyToastView {
    public InfoToastView(Context context, AttributeSet attrs) {
        // Only picks an opaque ARGB fill; everything else is inherited.
        super(context, attrs, 0xFF337AB7);
    }
}
