package com.hx.frame.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRViewHolder extends RecyclerView.ViewHolder {
    public BaseRViewHolder(View itemView) {
        super(itemView);
    }

    /** 按位置填充条目 */
    public void buildUI(int position) {
    }
}
