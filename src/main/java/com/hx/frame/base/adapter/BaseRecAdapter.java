package com.hx.frame.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 适配器基类：子类只建 ViewHolder、填数据
 */
public abstract class BaseRecAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Held by reference, not copied. Callers change it through getData() and then notify the
     * adapter themselves. A null list fails in getItemCount.
     */
    private final List<T> list;
    private ViewGroup parent;

    public BaseRecAdapter(List<T> list) {
        this.list = list;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for getViewByRes. viewType is ignored, so all rows are one kind.
        this.parent = parent;
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        onHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<T> getData() {
        return list;
    }

    /** 按布局建条目视图 */
    public View getViewByRes(int res) {
        // Works only from onCreateHolder on, because parent is null before the first
        // onCreateViewHolder. attachToRoot is false because RecyclerView adds the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    public abstract K onCreateHolder();

    public abstract void onHolder(K holder, T bean, int position);
}
