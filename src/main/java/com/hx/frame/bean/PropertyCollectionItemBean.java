package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Declares no fields of its own; all state comes from BaseEntity.
 */
public class PropertyCollectionItemBean extends BaseEntity implements Serializable {
}
