package com.hx.frame.event;

public class SearchEvent {
    /** 0 生鲜服务，1 商业服务 */
    public int index;
    public String businessId;
    public int type;

    /**
     * The order is index, businessId, type. index and type are both ints, so swapping them still
     * compiles.
     */
    public SearchEvent(int index, String businessId, int type) {
        this.index = index;
        this.businessId = businessId;
        this.type = type;
    }
}
