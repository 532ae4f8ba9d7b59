package com.zk.toast.tastyToast;

import android.content.Context;
import android.util.AttributeSet;

public class WarningToastView extends TastyToastView {
    public WarningToastView(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFFF0AD4E);
    }
}
