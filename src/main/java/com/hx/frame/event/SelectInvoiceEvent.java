package com.hx.frame.event;

import com.hx.frame.bean.InvoiceItemBean;

/**
 * Holds the chosen invoice by reference; null passes through.
 */
public class SelectInvoiceEvent {
    public InvoiceItemBean bean;

    public SelectInvoiceEvent(InvoiceItemBean bean) {
        this.bean = bean;
    }
}
