package com.tx.wljy.chart.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * 会话列表
 */
public class ConversationListAdapterEx extends ConversationListAdapter {
    /**
     * Adds nothing over ConversationListAdapter; it only passes the context through.
     */
    public ConversationListAdapterEx(Context context) {
        super(context);
    }
}
