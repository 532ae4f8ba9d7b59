package com.hx.frame.event;

/**
 * Carries a page number only; no range check happens here.
 */
public class PageEvent {
    public int page;

    public PageEvent(int page) {
        this.page = page;
    }
}
