/*
 * Base RecyclerView view holder that only passes the item view to its parent class.
 */
package com.hx.frame.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
