package com.hx.frame.bean;

import java.io.Serializable;
import java.util.List;

public class GroupChartDetailsBean extends BaseEntity implements Serializable {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private List<GridGroupBean> list;

    public List<GridGroupBean> getList() {
        return list;
    }

    public void setList(List<GridGroupBean> list) {
        this.list = list;
    }

    /**
     * count is a String kept apart from list; nothing here keeps it equal to list.size(), e.g.
     * count "20" can sit beside five loaded members.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    private String groupPortrait;

    public String getGroupPortrait() {
        return groupPortrait;
    }

    public void setGroupPortrait(String groupPortrait) {
        this.groupPortrait = groupPortrait;
    }

    /**
     * Defaults to false, so an unset value reads as not owner.
     */
    private boolean groupOwner;

    public boolean isGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(boolean groupOwner) {
        this.groupOwner = groupOwner;
    }
}
