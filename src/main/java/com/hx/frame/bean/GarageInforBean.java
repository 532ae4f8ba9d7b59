/*
 * Holds two key/value string pairs as four separate fields, key1 with val1 and key2 with val2. All
 * four are null until set, and nothing ties a key to its value beyond the field names.
 */
package com.hx.frame.bean;

public class GarageInforBean {
    private String key1;
    private String key2;
    private String val1;
    private String val2;

    public String getKey1() {
        return key1;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public String getVal2() {
        return val2;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }
}
