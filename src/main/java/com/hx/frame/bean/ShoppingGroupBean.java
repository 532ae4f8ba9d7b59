package com.hx.frame.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingGroupBean extends BaseEntity implements Serializable {
    private List<FoodBean> list;

    public List<FoodBean> getList() {
        return list;
    }

    /**
     * Stores the list as passed, not a copy. Later changes by the caller show through getList, and
     * it is null until set.
     */
    public void setList(List<FoodBean> list) {
        this.list = list;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
