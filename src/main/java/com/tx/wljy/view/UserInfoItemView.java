package com.tx.wljy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 头像项
 */
public class UserInfoItemView extends LinearLayout {
    private final ImageView headerImageView;

    public UserInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        headerImageView = new ImageView(context);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        addView(headerImageView, new LayoutParams(size, size));
    }

    public ImageView getHeaderImageView() {
        return headerImageView;
    }
}
