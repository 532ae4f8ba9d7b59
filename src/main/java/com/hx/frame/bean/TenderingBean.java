package com.hx.frame.bean;

import java.io.Serializable;

/**
 * status reads 0 until set, so an unset status can't be told from an explicit 0.
 */
public class TenderingBean extends BaseEntity implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
