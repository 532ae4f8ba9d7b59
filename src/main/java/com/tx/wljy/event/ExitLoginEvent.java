/*
 * Carries no data; only its class identifies the event to a receiver.
 */
package com.tx.wljy.event;

public class ExitLoginEvent {
    public ExitLoginEvent(){}
}
