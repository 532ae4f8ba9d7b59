package com.hx.frame.event;

import com.hx.frame.bean.PlayerBean;

import java.util.List;

public class VideoEvent {
    public List<PlayerBean> playerBeanList;
    /** 1 我的动态，2 我的视频，3 生鲜视频 */
    public int fromIndex;
    public int position;

    /**
     * Keeps the list as passed, so receivers see the sender's later changes. position is not
     * checked against the list size.
     */
    public VideoEvent(List<PlayerBean> playerBeanList, int fromIndex, int position) {
        this.playerBeanList = playerBeanList;
        this.fromIndex = fromIndex;
        this.position = position;
    }
}
