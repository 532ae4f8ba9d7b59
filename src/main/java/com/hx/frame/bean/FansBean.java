package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Declares no fields of its own; an instance carries only what BaseEntity holds.
 */
public class FansBean extends BaseEntity implements Serializable {
}
