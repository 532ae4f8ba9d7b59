package com.tx.wljy.chart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.hx.frame.bean.SelectMultiFriendsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选好友（建群、拉人）或群成员（type 2 删除）
 */
public class SelectMultiFriendsAdapter extends BaseAdapter {
    private final Context context;
    private final int type;
    /**
     * The adapter keeps its own list. setViewData copies the entries in, so later changes to the
     * caller's list are not seen, but the beans themselves are shared.
     */
    private final List<SelectMultiFriendsBean> list = new ArrayList<>();
    private onSelectChangeClickListener listener;

    public SelectMultiFriendsAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * A null argument clears the list and shows an empty view.
     */
    public void setViewData(List<SelectMultiFriendsBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy. Its beans carry the select flags written by the
     * check boxes.
     */
    public List<SelectMultiFriendsBean> getSelectMultiFriendsBeanList() {
        return list;
    }

    public void setSelectChangeListener(onSelectChangeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SelectMultiFriendsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SelectMultiFriendsBean bean = getItem(position);
        // A new check box is built on every call, so a listener is never reused for another row's
        // bean.
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(bean.getNickname() == null ? bean.getUsername() : bean.getNickname());
        // The initial state is set before the listener is attached, so filling a row does not fire
        // onSelectChange.
        checkBox.setChecked(bean.isSelect());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setSelect(isChecked);
                if (listener != null) {
                    listener.onSelectChange();
                }
            }
        });
        return checkBox;
    }

    public interface onSelectChangeClickListener {
        void onSelectChange();
    }
}
