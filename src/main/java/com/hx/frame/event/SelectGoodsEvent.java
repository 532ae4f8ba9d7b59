package com.hx.frame.event;

import com.hx.frame.bean.FoodBean;

import java.util.List;

public class SelectGoodsEvent {
    public List<FoodBean> foodBeans;

    /**
     * Keeps the list as passed, not a copy, so later changes show through.
     */
    public SelectGoodsEvent(List<FoodBean> foodBeans) {
        this.foodBeans = foodBeans;
    }
}
