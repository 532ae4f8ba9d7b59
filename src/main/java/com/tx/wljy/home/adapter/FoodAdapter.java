/*
 * Binds food items into list rows: name, price, stock, place, unit and cover image. Each row also
 * gets a quantity widget that reports add actions to a callback supplied by the caller.
 */
package com.tx.wljy.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.frame.bean.FoodBean;
import com.tx.wljy.R;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.view.AddItemWidget;

import java.util.List;

public class FoodAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {

    private AddItemWidget.OnAddClick onAddClick;


    /**
     * The callback is handed to every row's AddItemWidget together with that row's item.
     */
    public FoodAdapter(@Nullable List<FoodBean> data, AddItemWidget.OnAddClick onAddClick) {
        super(R.layout.item_food, data);
        this.onAddClick = onAddClick;
    }

    /**
     * The placeholder is set first so a recycled row doesn't show the previous item's image while
     * the cover loads.
     */
    @Override
    protected void convert(BaseViewHolder helper, FoodBean item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, item.getStrPrice(mContext))
                .setText(R.id.number_tv, "库存:" + item.getStock())
                .setText(R.id.address_tv, item.getPlace())
                .setText(R.id.tv_summary, item.getUnitAtr())
                .setImageResource(R.id.iv_food, R.mipmap.load_image)
                .addOnClickListener(R.id.food_main);
        ImageLoaderUtil.getInstance().loadImage(mContext, item.getCover()
                , ((ImageView) helper.getView(R.id.iv_food)));
        // The stored selected count is reapplied on each bind, so the widget reflects this item
        // rather than whatever the recycled row last showed.
        AddItemWidget addItemWidget = helper.getView(R.id.addwidget);
        addItemWidget.setCountView(item.getSelectCount());
        addItemWidget.setData(onAddClick, item);
    }
}
