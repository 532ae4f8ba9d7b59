package com.hx.frame.bean;

import java.io.Serializable;

/**
 * category_id is a String, so ids compare by text: "07" and "7" are different values.
 */
public class HealthyGroupBean extends BaseEntity implements Serializable {
    private String category_id;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
