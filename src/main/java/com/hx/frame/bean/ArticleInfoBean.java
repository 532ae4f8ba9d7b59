package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Declares no fields; everything it carries comes from BaseEntity.
 */
public class ArticleInfoBean extends BaseEntity implements Serializable {
}
