package com.hx.frame.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRViewHolder extends RecyclerView.ViewHolder {
    /** 最近一次填充的位置 */
    public int currentPosition;

    public BaseRViewHolder(View itemView) {
        super(itemView);
        // The listener is attached once per holder. Holders are recycled, so onItemClick must read
        // currentPosition rather than a captured position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
    }

    /** 按位置填充条目 */
    public void buildUI(int position) {
        // Subclasses that override buildUI must call super, or currentPosition keeps the value
        // from an earlier row.
        currentPosition = position;
    }

    /** 点击条目 */
    public void onItemClick() {
    }
}
