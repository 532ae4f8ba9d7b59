package com.hx.frame.event;

import com.hx.frame.bean.BuessServiceItem;

/**
 * Holds the item by reference, not a copy, together with an int type code.
 */
public class CollectionSelectEvent {
    public BuessServiceItem bean;
    public int type;

    public CollectionSelectEvent(BuessServiceItem bean, int type) {
        this.bean = bean;
        this.type = type;
    }
}
