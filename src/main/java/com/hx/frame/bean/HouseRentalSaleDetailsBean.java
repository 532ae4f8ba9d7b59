package com.hx.frame.bean;

import java.io.Serializable;

public class HouseRentalSaleDetailsBean extends BaseEntity implements Serializable {
}
