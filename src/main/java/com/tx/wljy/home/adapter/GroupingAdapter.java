/*
 * Lists shopping groups by title, keeps one row marked selected, and reports taps with the tapped
 * ShoppingGroupBean. The selection is the position stored in index, which starts at 0, is reset to
 * 0 by setViewData, and is updated by a tap. Each getView compares its position with index. A tap
 * also refreshes the adapter, so every visible row re-applies its selected state.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hx.frame.bean.ShoppingGroupBean;
import com.tx.wljy.R;

import java.util.List;

public class GroupingAdapter extends BaseAdapter {

	private Context mContext;
	private List<ShoppingGroupBean> groupName;
	private OnItemClickListener onItemClickListener;
	/**
	 * Position of the selected row. It is not checked against the list size.
	 */
	private int index = 0;

	public GroupingAdapter(Context context) {
		this.mContext = context;
	}

	public void setViewData(List<ShoppingGroupBean> groupBeanList) {
		// The selection is reset before the new list is shown, so fresh data always starts with
		// the first row selected.
		index = 0;
		this.groupName = groupBeanList;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.onItemClickListener = onItemClickListener;
	}

	public void clearListData(){
		if (groupName != null){
			// Clears the caller's own list object, since the adapter holds that reference, then
			// redraws with zero rows. Before setViewData it does nothing.
			groupName.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		if (groupName != null && groupName.size() > 0) {
			return groupName.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return groupName.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;

		if (convertView == null) {

			viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_name_item , null);
			viewHolder.groupName = (TextView) convertView.findViewById(R.id.group_name_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ShoppingGroupBean groupBean = (ShoppingGroupBean) getItem(position);
		viewHolder.groupName.setText(groupBean.getTitle());
		// A new listener is set on each getView, so a recycled row reports its current position
		// and bean rather than old ones.
		viewHolder.groupName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// index is updated before the callback, so a listener that reads the adapter
				// already sees the new selection.
				index = position;
				if (onItemClickListener != null){
					onItemClickListener.onItemClick(groupBean);
				}
				notifyDataSetChanged();
			}
		});
		// Both branches set the state because reused row views keep the selected flag from their
		// previous position.
		if (index == position){
			viewHolder.groupName.setSelected(true);
		}else {
			viewHolder.groupName.setSelected(false);
		}
		return convertView;
	}

	private final class ViewHolder {
		private TextView groupName;
	}

	public interface OnItemClickListener{
		void onItemClick(Object object);
	}
}
