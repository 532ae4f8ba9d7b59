package com.tx.wljy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置项：左边内容（布局的 android:text），右边值
 */
public class SettingItemView extends LinearLayout {
    private final TextView contentTv;
    private final TextView valueTv;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        contentTv = new TextView(context);
        valueTv = new TextView(context);
        // Zero width with weight 1 fills the free space, pushing the value to the right end.
        addView(contentTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(valueTv);
        // The label comes from android:text in the layout. The TypedArray is recycled right after
        // it is read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        contentTv.setText(a.getText(0));
        a.recycle();
    }

    /**
     * Replaces the label taken from the layout.
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    public void setValue(String value) {
        valueTv.setText(value);
    }
}
