package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Summary row. TenderingServerDetailsBean repeats title, candidate_time and mobile and adds more
 * fields. candidate_time is text.
 */
public class TenderingServerBean extends BaseEntity implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String candidate_time;

    public String getCandidate_time() {
        return candidate_time;
    }

    public void setCandidate_time(String candidate_time) {
        this.candidate_time = candidate_time;
    }

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
