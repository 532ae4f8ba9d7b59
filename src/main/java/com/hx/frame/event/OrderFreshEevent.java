package com.hx.frame.event;

import com.hx.frame.bean.OrderBean;

public class OrderFreshEevent {
    public int position;
    public OrderBean bean;

    public OrderFreshEevent(int position, OrderBean bean) {
        this.position = position;
        this.bean = bean;
    }
}
