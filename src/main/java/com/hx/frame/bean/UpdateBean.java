/*
 * Serializable record of a version name, number, log, link and an int isconstraint flag.
 * versionnumber is a String, so comparing versions needs parsing, since text comparison puts "10"
 * before "9". isconstraint is an int whose values are not checked here.
 */
package com.hx.frame.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable{

    private String versionname;
    private String versionnumber;
    /**
     * An int rather than a boolean; callers decide what each value means.
     */
    private int isconstraint;
    private String href;
    private String versionlog;

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getVersionnumber() {
        return versionnumber;
    }

    public void setVersionnumber(String versionnumber) {
        this.versionnumber = versionnumber;
    }

    public int getIsconstraint() {
        return isconstraint;
    }

    public void setIsconstraint(int isconstraint) {
        this.isconstraint = isconstraint;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getVersionlog() {
        return versionlog;
    }

    public void setVersionlog(String versionlog) {
        this.versionlog = versionlog;
    }
}
