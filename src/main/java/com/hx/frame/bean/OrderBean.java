package com.hx.frame.bean;

import java.io.Serializable;

public class OrderBean extends BaseEntity implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A double holds binary fractions, so money sums can drift: 0.1 + 0.2 gives
     * 0.30000000000000004; round before comparing or showing.
     */
    private double pay_money;

    public double getPay_money() {
        return pay_money;
    }

    public void setPay_money(double pay_money) {
        this.pay_money = pay_money;
    }

    /**
     * iscomment and status read 0 until set.
     */
    private int iscomment;

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
