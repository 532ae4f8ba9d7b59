/*
 * Empty marker interface that types the model a presenter may hold.
 */
package com.hx.frame.base.mvp;

public interface BaseModel {
}
