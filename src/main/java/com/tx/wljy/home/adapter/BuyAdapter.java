package com.tx.wljy.home.adapter;

import android.content.Context;

/**
 * 订单里的商品，同确认订单
 */
public class BuyAdapter extends SureOrderAdapter {
    /**
     * Same rows and total as SureOrderAdapter.
     */
    public BuyAdapter(Context context) {
        super(context);
    }

    /** 商品合计 */
    public double getPrice() {
        // Only another name for getTotalPrice.
        return getTotalPrice();
    }
}
