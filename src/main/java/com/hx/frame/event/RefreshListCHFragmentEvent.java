package com.hx.frame.event;

import com.hx.frame.bean.CircleHotspotBean;

public class RefreshListCHFragmentEvent {
    public CircleHotspotBean bean;
    public int position;

    /**
     * The no-argument form leaves bean null and position 0.
     */
    public RefreshListCHFragmentEvent() {
    }

    public RefreshListCHFragmentEvent(CircleHotspotBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }
}
