/*
 * Shows the goods of an order being confirmed: each FoodBean becomes a row with cover image,
 * title, unit price times selected count, and a line total. getTotalPrice and goodsNumber walk the
 * same list to sum money and item count. setViewData replaces the list and refreshes the view;
 * until it is called, the adapter reports zero rows. Rows are recycled through a ViewHolder kept
 * in each view's tag.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hx.frame.bean.FoodBean;
import com.tx.wljy.R;
import com.tx.wljy.utils.Arith;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.utils.Tools;

import java.util.List;

/**
 * 确认订单
 * 项目包名： com.tx.wljy.home.adapter
 */
public class SureOrderAdapter extends BaseAdapter {
    /**
     * Null until setViewData is called; getCount treats null and empty alike as zero rows.
     */
    private List<FoodBean> buyBeanList;
    private Context mContext;

    public SureOrderAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * The list is kept by reference, so changes made to it later by the caller show only after
     * another refresh.
     */
    public void setViewData(List<FoodBean> buyBeanList){
        this.buyBeanList = buyBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(buyBeanList != null && buyBeanList.size() > 0){
            return buyBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No null or range check here; it is safe only for positions below getCount, which is how
        // getView and the two sum methods call it.
        return buyBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.buy_item,null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the tag so that a recycled convertView skips inflation and
            // the view lookups in the else branch.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FoodBean bean = (FoodBean) getItem(position);
        viewHolder.titleTv.setText(bean.getTitle());
        viewHolder.priceTv.setText(bean.getStrPrice(mContext) + " x " + bean.getSelectCount());
        ImageLoaderUtil.getInstance().loadImage(mContext,bean.getCover(), viewHolder.goodsIv);
        // The line total is sell price times selected count, e.g. 12.5 x 3 = 37.5 through
        // Arith.mul, then formatted by Tools.formatPrice and prefixed with the currency mark. The
        // price goes through String.valueOf and then Double.valueOf, so a price whose text is not
        // numeric throws NumberFormatException.
        String str = Html.fromHtml("&yen") + Tools.formatPrice(Arith.mul(Double.valueOf(String.valueOf(bean.getSell_price())), bean.getSelectCount()));
        viewHolder.totalTv.setText(str);
        return convertView;
    }

    /**
     * Adds up the same line totals the rows show, e.g. items (10, 2) and (3.5, 1) give 20 + 3.5 =
     * 23.5. An empty or unset list gives 0.
     */
    public double getTotalPrice(){
        double totalPrice = 0;
        for (int i = 0; i < getCount(); i++) {
            FoodBean bean = (FoodBean) getItem(i);
            totalPrice = Arith.add(totalPrice, Arith.mul(Double.valueOf(String.valueOf(bean.getSell_price())), (double) bean.getSelectCount()));
        }
        return totalPrice;
    }

    //商品总件数
    public int goodsNumber(){
        int number = 0;
        for (int i = 0; i < getCount(); i++) {
            FoodBean bean = (FoodBean) getItem(i);
            // The count is summed as a double through Arith.add and cast back to int each step,
            // e.g. counts 2 and 3 give 5.
            number = (int) Arith.add(number, (double) bean.getSelectCount());
        }
        return number;
    }

    static class ViewHolder {
        @BindView(R.id.goods_iv)
        ImageView goodsIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.total_tv)
        TextView totalTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
