package com.tx.wljy.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关
 */
public class ShSwitchView extends SwitchCompat {
    private OnSwitchStateChangeListener listener;

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor. Calling setOnCheckedChangeListener elsewhere replaces this one
        // and stops the callback.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    // Fires on every checked change, including setChecked calls from code, not
                    // only taps.
                    listener.onSwitchStateChange(isChecked);
                }
            }
        });
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOpen);
    }
}
