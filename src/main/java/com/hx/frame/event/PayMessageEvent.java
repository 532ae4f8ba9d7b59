package com.hx.frame.event;

public class PayMessageEvent {
    /** 支付是否成功 */
    public boolean payState;

    /**
     * false covers every outcome other than success, since the flag has no third state.
     */
    public PayMessageEvent(boolean payState) {
        this.payState = payState;
    }
}
