/*
 * Holds a target index with an optional businessId and type. Constructors that omit these keep
 * businessId empty and type at 3.
 */
package com.tx.wljy.event;

/**
 * 跳转到首页某个页面
 */

public class HomeEvent {

    public int index;

    public String businessId = "";

    public int type = 3;

    public HomeEvent(int index) {
        this.index = index;
    }

    public HomeEvent(int index, String businessId) {
        this.index = index;
        this.businessId = businessId;
    }

    public HomeEvent(int index, String businessId, int type) {
        this.index = index;
        this.businessId = businessId;
        this.type = type;
    }
}
