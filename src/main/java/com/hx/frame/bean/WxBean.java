package com.hx.frame.bean;

import java.io.Serializable;

public class WxBean extends BaseEntity implements Serializable {
}
