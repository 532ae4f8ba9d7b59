package com.hx.frame.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表为空或加载失败时的提示，失败时点击重新加载
 */
public class NullLayout extends LinearLayout {
    private final TextView nullTV;
    private ReloadListener reloadListener;

    public NullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        nullTV = new TextView(context);
        addView(nullTV);
        // Stays hidden until a type other than 3 is set.
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing without a listener. The layout hides itself before reloading.
                if (reloadListener != null) {
                    setVisibility(GONE);
                    reloadListener.reload();
                }
            }
        });
    }

    /**
     * @param type 1 暂无数据，2 加载失败（可点击重新加载），3 有数据（隐藏）
     */
    public void setNullLayoutType(int type) {
        if (type == 1) {
            nullTV.setText("暂无数据");
            // No-data is not tappable. Type 2 keeps the listener and any text set earlier via
            // setNullTV.
            reloadListener = null;
        }
        setVisibility(type == 3 ? GONE : VISIBLE);
    }

    public void setNullTV(String text) {
        nullTV.setText(text);
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public interface ReloadListener {
        void reload();
    }
}
