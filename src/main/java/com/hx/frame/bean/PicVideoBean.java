package com.hx.frame.bean;

import java.io.Serializable;

public class PicVideoBean extends BaseEntity implements Serializable {
}
