package com.zk.scrolldelete;

import com.zk.scrolldelete.viewholder.ScrollDeleteBaseRViewHolder;

/**
 * 一个列表中同时只有一条滑开：记住滑开的那条和它的数据
 */
public class ScrollDeleteHelper {
    /**
     * Both stay null until set. The setters do not close the previous row; that is left to the
     * caller.
     */
    private Object openModel;
    private ScrollDeleteBaseRViewHolder openViewHolder;

    public Object getOpenModel() {
        return openModel;
    }

    public void setOpenModel(Object openModel) {
        this.openModel = openModel;
    }

    public ScrollDeleteBaseRViewHolder getOpenViewHolder() {
        return openViewHolder;
    }

    public void setOpenViewHolder(ScrollDeleteBaseRViewHolder openViewHolder) {
        this.openViewHolder = openViewHolder;
    }
}
