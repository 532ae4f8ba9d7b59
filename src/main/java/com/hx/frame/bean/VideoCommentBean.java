package com.hx.frame.bean;

import java.io.Serializable;

/**
 * add_time is text, not a parsed time.
 */
public class VideoCommentBean extends BaseEntity implements Serializable {
    private String from_name;

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    private String add_time;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Spelled form_pic while its neighbours use from_. Renaming it changes the field name that
     * serialization writes.
     */
    private String form_pic;

    public String getForm_pic() {
        return form_pic;
    }

    public void setForm_pic(String form_pic) {
        this.form_pic = form_pic;
    }

    private String from_uid;

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }
}
