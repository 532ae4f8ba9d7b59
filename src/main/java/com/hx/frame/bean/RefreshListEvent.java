/*
 * Empty class, used as a type with no data.
 */
package com.hx.frame.bean;

public class RefreshListEvent {
}
