/*
 * Serializable holder with public fields for an id, a name, a boolean flag and an int type. The
 * no-argument constructor keeps the flag false and type 0; the other sets all four.
 */
package com.hx.frame.bean;

import java.io.Serializable;

public class FreshParameterBean implements Serializable {
    public String id;
    public String name;
    public boolean isflage = false;
    public int type = 0;

    public FreshParameterBean() {
        this.type = 0;
        this.isflage = false;
    }

    public FreshParameterBean(String id, String name, boolean isflage, int type) {
        this.id = id;
        this.name = name;
        this.isflage = isflage;
        this.type = type;
    }
}
