package com.hx.frame.bean;

import java.io.Serializable;

public class BannerBean extends BaseEntity implements Serializable {
}
