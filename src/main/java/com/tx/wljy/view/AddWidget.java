package com.tx.wljy.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 购物车里的数量加减
 */
public class AddWidget extends AddItemWidget {
    public AddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A subtype of the parent listener, so it can be passed to setData unchanged.
     */
    public interface OnAddClick extends AddItemWidget.OnAddClick {
    }
}
