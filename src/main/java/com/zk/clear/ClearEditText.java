package com.zk.clear;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有内容时右边显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText {
    private CustomTextChangeListener customTextChangeListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the text to empty, as the clear tap does, also goes through here, hiding
                // the icon and notifying the listener.
                showClear(s.length() > 0);
                if (customTextChangeListener != null) {
                    customTextChangeListener.onTextChange(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs after the text set by the super constructor, so the icon starts hidden.
        showClear(false);
    }

    private void showClear(boolean show) {
        Drawable clear = show ? getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        if (clear != null) {
            // Half the intrinsic size. setCompoundDrawables uses these bounds and does not size
            // the drawable itself.
            clear.setBounds(0, 0, clear.getIntrinsicWidth() / 2, clear.getIntrinsicHeight() / 2);
        }
        Drawable[] drawables = getCompoundDrawables();
        // Only the right drawable changes; the left, top and bottom are kept.
        setCompoundDrawables(drawables[0], drawables[1], clear, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawables()[2];
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
        }
        // Still passed on, so focus and cursor handling run after a clear.
        return super.onTouchEvent(event);
    }

    public void setCustomTextChangeListener(CustomTextChangeListener customTextChangeListener) {
        this.customTextChangeListener = customTextChangeListener;
    }

    public interface CustomTextChangeListener {
        void onTextChange(CharSequence e);
    }
}
