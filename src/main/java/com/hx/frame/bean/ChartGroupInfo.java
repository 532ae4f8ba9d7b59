package com.hx.frame.bean;

import java.io.Serializable;

/**
 * Holds the same three String fields as CreateGroupBean, but the two types are unrelated, so
 * moving data between them means copying each field.
 */
public class ChartGroupInfo extends BaseEntity implements Serializable {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private String groupPortrait;

    public String getGroupPortrait() {
        return groupPortrait;
    }

    public void setGroupPortrait(String groupPortrait) {
        this.groupPortrait = groupPortrait;
    }
}
