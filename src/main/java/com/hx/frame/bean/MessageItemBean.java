/*
 * List entry extending BaseEntity, so it carries ITEM_TYPE alongside its own string fields. Every
 * field, including browse and updatetime, is a String, so a count or timestamp needs parsing by
 * the caller before use. Fields stay null until their setters run, and no getter substitutes a
 * default.
 */
package com.hx.frame.bean;

public class MessageItemBean extends BaseEntity {
    private String id;
    private String title;
    /**
     * Kept separate from any full-size image field; only this thumbnail value is stored.
     */
    private String coverthumb;
    private String singpage;
    private String updatetime;
    /**
     * A String, not a number, so sorting or summing by it needs parsing first.
     */
    private String browse;

    public String getCoverthumb() {
        return coverthumb;
    }

    public void setCoverthumb(String coverthumb) {
        this.coverthumb = coverthumb;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSingpage() {
        return singpage;
    }

    public void setSingpage(String singpage) {
        this.singpage = singpage;
    }
}
