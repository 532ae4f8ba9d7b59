/*
 * Holds two lists of AdvItemBean, named up and down; each stays null until its setter runs.
 */
package com.hx.frame.bean;

import java.util.List;

public class AdvBean {
    private List<AdvItemBean>uplist,downlist;

    public List<AdvItemBean> getUplist() {
        return uplist;
    }

    public void setUplist(List<AdvItemBean> uplist) {
        this.uplist = uplist;
    }

    public List<AdvItemBean> getDownlist() {
        return downlist;
    }

    public void setDownlist(List<AdvItemBean> downlist) {
        this.downlist = downlist;
    }
}
