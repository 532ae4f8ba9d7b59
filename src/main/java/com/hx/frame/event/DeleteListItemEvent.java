package com.hx.frame.event;

public class DeleteListItemEvent {
    public int position;
    public Object bean;
    public int type;

    /**
     * The two-argument form sets type to 0.
     */
    public DeleteListItemEvent(int position, Object bean) {
        this(position, bean, 0);
    }

    public DeleteListItemEvent(int position, Object bean, int type) {
        this.position = position;
        this.bean = bean;
        this.type = type;
    }
}
