package com.tx.wljy.view;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tx.wljy.home.adapter.CarAdapter;
import com.tx.wljy.utils.Tools;

/**
 * 购物车栏：角标、合计；点击展开或收起购物车列表
 */
public class ShopCarView extends LinearLayout {
    /** 加入购物车动画的终点：购物车图标在窗口中的位置 */
    public int[] carLoc = new int[2];
    private final ImageView carIv;
    private final TextView badgeTv;
    private final TextView amountTv;
    private BottomSheetBehavior behavior;
    private View blackView;
    private CarAdapter carAdapter;

    public ShopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        carIv = new ImageView(context);
        carIv.setImageResource(com.tx.wljy.R.mipmap.shoucang);
        badgeTv = new TextView(context);
        amountTv = new TextView(context);
        addView(carIv);
        addView(badgeTv);
        addView(amountTv);
        // Start with the badge hidden and "¥0.00" shown.
        showBadge(0);
        updateAmount(0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setBehavior and setCarAdapter have been called and the
                // cart has items.
                if (behavior == null || carAdapter == null || carAdapter.getData().isEmpty()) {
                    return;
                }
                // Any state other than expanded, such as collapsed or dragging, expands the sheet.
                boolean expand = behavior.getState() != BottomSheetBehavior.STATE_EXPANDED;
                behavior.setState(expand ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
                blackView.setVisibility(expand ? VISIBLE : GONE);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        carIv.getLocationInWindow(carLoc);
    }

    /**
     * blackView must not be null here, since the click handler shows and hides it with the sheet.
     */
    public void setBehavior(BottomSheetBehavior behavior, View blackView) {
        this.behavior = behavior;
        this.blackView = blackView;
    }

    public void setCarAdapter(CarAdapter carAdapter) {
        this.carAdapter = carAdapter;
    }

    public void showBadge(int number) {
        badgeTv.setText(String.valueOf(number));
        // A count of zero or less hides the badge.
        badgeTv.setVisibility(number > 0 ? VISIBLE : GONE);
    }

    public void updateAmount(double amount) {
        // For example, 12.5 is shown as "¥12.50".
        amountTv.setText("¥" + Tools.formatPrice(amount));
    }
}
