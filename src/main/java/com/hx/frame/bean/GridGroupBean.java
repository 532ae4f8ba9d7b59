package com.hx.frame.bean;

import java.io.Serializable;

public class GridGroupBean extends BaseEntity implements Serializable {
}
