/*
 * Holder contract the item layout drives: follow or finish open and close drags by offset, and
 * report whether the tool view is open.
 */
package com.zk.scrolldelete.viewholder;

public interface ScrollDeleteBaseViewHolder {
    /**
     * 开启打开工具栏动画
     */
    void startOpenScroll(int dx, boolean isActionDropped);

    /**
     * 开启关闭工具栏动画
     */
    void startCloseScroll(int dx, boolean isActionDropped);

    /**
     * 通过数据model判断当前ViewHolder是否显示出工具栏
     */
    boolean isOpenTool();

    void buildUI(int position, int payload);
}
