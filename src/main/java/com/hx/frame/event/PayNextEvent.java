package com.hx.frame.event;

public class PayNextEvent {
    /** 订单类型页 */
    public int type;
    /** 订单状态页 */
    public int index;

    /**
     * The argument order is type then index. Both are ints, so swapping them still compiles.
     */
    public PayNextEvent(int type, int index) {
        this.type = type;
        this.index = index;
    }
}
