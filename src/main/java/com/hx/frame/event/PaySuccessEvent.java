package com.hx.frame.event;

/**
 * Carries no data; only the event's type is the signal.
 */
public class PaySuccessEvent {
}
