package com.hx.frame.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中
 */
public class BlockDialog extends Dialog {
    public BlockDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Not cancelable, so back press won't close it and the caller must dismiss it.
        setCancelable(false);
    }
}
