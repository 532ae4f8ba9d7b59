/*
 * Marker subclass adding nothing; it only inherits ITEM_TYPE from BaseEntity.
 */
package com.hx.frame.bean;

public class CollectionBean  extends BaseEntity {
}
