/*
 * Base for list entries; ITEM_TYPE is a public int defaulting to zero.
 */
package com.hx.frame.bean;

public class BaseEntity {
    public int ITEM_TYPE;

    public int getITEM_TYPE() {
        return ITEM_TYPE;
    }

    public void setITEM_TYPE(int ITEM_TYPE) {
        this.ITEM_TYPE = ITEM_TYPE;
    }
}
