package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Notice entry. updatetime is kept as text, so any ordering by it compares characters, not times,
 * unless it is parsed first.
 */
public class PropertyNoticeBean extends BaseEntity implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String updatetime;

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    private String show;

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    private String coverthumb;

    public String getCoverthumb() {
        return coverthumb;
    }

    public void setCoverthumb(String coverthumb) {
        this.coverthumb = coverthumb;
    }

    private String singpage;

    public String getSingpage() {
        return singpage;
    }

    public void setSingpage(String singpage) {
        this.singpage = singpage;
    }

    /**
     * Reads 0 when never set.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
