package com.tx.wljy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 头像项：左边名称（布局的 android:text），右边头像
 */
public class UserInfoItemView extends LinearLayout {
    private final ImageView headerImageView;

    public UserInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // END gravity keeps the avatar at the right edge.
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        TextView nameTv = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        nameTv.setText(a.getText(0));
        a.recycle();
        // Zero width with weight 1 lets the name take all the space left of the avatar.
        addView(nameTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        headerImageView = new ImageView(context);
        // 48dp square, in pixels.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(headerImageView, new LayoutParams(size, size));
    }

    /**
     * Callers load the picture into this view.
     */
    public ImageView getHeaderImageView() {
        return headerImageView;
    }
}
