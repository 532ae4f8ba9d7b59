package com.tx.wljy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的字母索引，按住字母时回调并在中间显示
 */
public class SideBar extends View {
    /**
     * 27 slots. Both drawing and touch split the height evenly among them.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits at the bottom of slot i. For example, a height of 540 gives 20px
            // slots and the "A" baseline at 20.
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, a height of 540 and y = 45 gives 2.25, truncated to 2, which is "C".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // An index outside 0..26, or the finger lifting, only hides the dialog; the listener is
        // not called.
        if (event.getAction() == MotionEvent.ACTION_UP || index < 0 || index >= LETTERS.length) {
            if (textDialog != null) {
                textDialog.setVisibility(INVISIBLE);
            }
            return true;
        }
        // Called on every down and move inside the bar, including repeats of the same letter.
        if (listener != null) {
            listener.onTouchingLetterChanged(LETTERS[index]);
        }
        if (textDialog != null) {
            textDialog.setText(LETTERS[index]);
            textDialog.setVisibility(VISIBLE);
        }
        // Always true, so the bar keeps the whole gesture.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
