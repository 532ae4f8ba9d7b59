package com.hx.frame.event;

/**
 * Carries an int code only; the code is passed through unchecked.
 */
public class Go2LoginEvent {
    public int code;

    public Go2LoginEvent(int code) {
        this.code = code;
    }
}
