package com.hx.frame.event;

/**
 * 公共事件
 */
public class PublicEvent {
}
