/*
 * Shows garage information in a BaseAdapter list, each row holding two key/value pairs across four
 * text views. setViewData supplies the list and triggers a refresh, and until it runs getCount
 * reports zero. Row views are recycled through a holder kept in each view's tag.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hx.frame.bean.GarageInforBean;
import com.tx.wljy.R;

import java.util.List;

public class GarageManageAdapter extends BaseAdapter {

	private Context mContext;
	private List<GarageInforBean> groupName;

	public GarageManageAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * Keeps the caller's list by reference and redraws. Later edits to that same list appear after
	 * the next notifyDataSetChanged.
	 */
	public void setViewData(List<GarageInforBean> groupBeanList) {
		this.groupName = groupBeanList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows, so getItem and getView are not asked for rows
		// before data arrives.
		if (groupName != null && groupName.size() > 0) {
			return groupName.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Expects position to be below getCount. It reads the stored list directly with no bounds
		// or null check.
		return groupName.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;

		// A row is inflated only when no recycled view is offered. The holder caches the four
		// lookups so reused rows skip findViewById.
		if (convertView == null) {

			viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.garage_manage_item , null);
			viewHolder.oneTv = (TextView) convertView.findViewById(R.id.one_tv);
			viewHolder.twoTv = (TextView) convertView.findViewById(R.id.two_tv);
			viewHolder.threeTv = (TextView) convertView.findViewById(R.id.three_tv);
			viewHolder.fourTv = (TextView) convertView.findViewById(R.id.four_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The tag holder and this bean together fill the row: key1 and val1 go to the first pair
		// of views, key2 and val2 to the second.
		GarageInforBean dictBean = (GarageInforBean) getItem(position);
		viewHolder.oneTv.setText(dictBean.getKey1());
		viewHolder.twoTv.setText(dictBean.getVal1());
		viewHolder.threeTv.setText(dictBean.getKey2());
		viewHolder.fourTv.setText(dictBean.getVal2());

		return convertView;
	}

	private final class ViewHolder {
		private TextView oneTv;
		private TextView twoTv;
		private TextView threeTv;
		private TextView fourTv;
	}

}
