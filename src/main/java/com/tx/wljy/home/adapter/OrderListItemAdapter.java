/*
 * Backs a list of images with an array of image address strings, one row per string, each row
 * showing its image in goodsIv. setViewData replaces the whole array and tells the attached view
 * to redraw.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tx.wljy.R;
import com.tx.wljy.utils.ImageLoaderUtil;

public class OrderListItemAdapter extends BaseAdapter {

    private Context mContext;
    private String[] buyBeanList;

    public OrderListItemAdapter(Context context) {
        this.mContext = context;

    }

    public void setViewData(String[] orderStrings) {
        this.buyBeanList = orderStrings;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array and an empty array both give zero rows.
        return buyBeanList != null && buyBeanList.length > 0 ? buyBeanList.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return buyBeanList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when none is recycled, and its holder goes into the view's
        // tag so that recycled rows skip the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image loads on every call, so a recycled row does not keep the image from its
        // earlier position.
        ImageLoaderUtil.getInstance().loadImage(mContext, buyBeanList[position], holder.goodsIv);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.goods_iv)
        ImageView goodsIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
