package com.hx.frame.bean;

import java.io.Serializable;

/**
 * No fields of its own; all state comes from BaseEntity.
 */
public class HomeBean extends BaseEntity implements Serializable {
}
