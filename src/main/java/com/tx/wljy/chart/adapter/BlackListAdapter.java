package com.tx.wljy.chart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hx.frame.bean.BlackBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单，长按移出
 */
public class BlackListAdapter extends BaseAdapter {
    private final Context context;
    private final List<BlackBean> list = new ArrayList<>();
    private OnViewLongClickListener listener;

    public BlackListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the data; null clears the list.
     */
    public void setViewData(List<BlackBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Changes to it show only after notifyDataSetChanged.
     */
    public List<BlackBean> getBlackBeanList() {
        return list;
    }

    /**
     * position is the adapter index passed to the long-click listener.
     */
    public void setRemove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void setViewLongClickListener(OnViewLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BlackBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BlackBean bean = getItem(position);
        // Builds a new view for each row; convertView is not reused.
        TextView textView = new TextView(context);
        textView.setPadding(32, 24, 32, 24);
        // Falls back to username only when nickname is null, not when it is empty.
        textView.setText(bean.getNickname() == null ? bean.getUsername() : bean.getNickname());
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongClickListener(bean, position);
                }
                // Consumes the long press even when no listener is set.
                return true;
            }
        });
        return textView;
    }

    public interface OnViewLongClickListener {
        void onLongClickListener(BlackBean blackBean, int position);
    }
}
