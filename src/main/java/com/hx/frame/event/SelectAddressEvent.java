package com.hx.frame.event;

import com.hx.frame.bean.AddressItemBean;

/**
 * Holds the chosen address by reference; null passes through.
 */
public class SelectAddressEvent {
    public AddressItemBean bean;

    public SelectAddressEvent(AddressItemBean bean) {
        this.bean = bean;
    }
}
