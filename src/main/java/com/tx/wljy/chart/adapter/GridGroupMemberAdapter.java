package com.tx.wljy.chart.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hx.frame.bean.GridGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 群详情里的成员格子：最多显示 limit 个，后面是“+”（拉人）与“-”（删人）
 */
public class GridGroupMemberAdapter extends BaseAdapter {
    private final Context context;
    private final int limit;
    private final List<GridGroupBean> list = new ArrayList<>();
    private boolean allowAddMember;
    private boolean allowDeleteMember;
    private OnItemClickedListener listener;

    public GridGroupMemberAdapter(Context context, int limit) {
        this.context = context;
        this.limit = limit;
    }

    public void setViewData(List<GridGroupBean> data) {
        list.clear();
        if (data != null) {
            // At most limit members are copied. With limit 3 and 5 members, 3 show.
            list.addAll(data.subList(0, Math.min(limit, data.size())));
        }
        notifyDataSetChanged();
    }

    public void setAllowAddMember(boolean allowAddMember) {
        this.allowAddMember = allowAddMember;
        notifyDataSetChanged();
    }

    public void setAllowDeleteMember(boolean allowDeleteMember) {
        this.allowDeleteMember = allowDeleteMember;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Cell order is members, then "+" if allowed, then "-". 3 members with both allowed make 5
        // cells.
        return list.size() + (allowAddMember ? 1 : 0) + (allowDeleteMember ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The "+" and "-" cells have no item.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Builds a new cell on every call; convertView is ignored.
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(8, 16, 8, 16);
        final boolean isMember = position < list.size();
        // When adding is off, the first extra cell is "-".
        final boolean isAdd = !isMember && allowAddMember && position == list.size();
        cell.setText(isMember ? list.get(position).getNickname() : isAdd ? "+" : "-");
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (isMember) {
                    listener.onMemberClicked(list.get(position));
                } else {
                    // Both extra cells report through one callback; isAdd tells them apart.
                    listener.onAddOrDeleteMemberClicked(isAdd);
                }
            }
        });
        return cell;
    }

    public interface OnItemClickedListener {
        void onAddOrDeleteMemberClicked(boolean isAdd);

        void onMemberClicked(GridGroupBean user);
    }
}
