package com.hx.frame.bean;

import java.io.Serializable;

public class FunctionalModuleBean extends BaseEntity implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** 图标资源 */
    private int index;

    /**
     * The only constructor, so every instance starts with both a name and an index; there is no
     * no-argument form.
     */
    public FunctionalModuleBean(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
