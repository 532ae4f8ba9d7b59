package com.hx.frame.event;

/**
 * Carries a picture path as given; null passes through unchanged.
 */
public class CircleBgEvent {
    public String picPath;

    public CircleBgEvent(String picPath) {
        this.picPath = picPath;
    }
}
