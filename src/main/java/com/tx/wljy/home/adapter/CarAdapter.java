package com.tx.wljy.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hx.frame.bean.FoodBean;
import com.tx.wljy.R;
import com.tx.wljy.view.AddWidget;

import java.util.List;

/**
 * 购物车
 */
public class CarAdapter extends BaseQuickAdapter<FoodBean, BaseViewHolder> {
    private final AddWidget.OnAddClick onAddClick;

    public CarAdapter(List<FoodBean> data, AddWidget.OnAddClick onAddClick) {
        super(R.layout.item_car, data);
        this.onAddClick = onAddClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodBean item) {
        // The row shows the line total, unit price × count, e.g. 12.5 × 3 = 37.5.
        helper.setText(R.id.car_name_tv, item.getTitle())
                .setText(R.id.car_price_tv, item.getStrPrice(mContext, item.getSell_price() * item.getSelectCount()));
        AddWidget addWidget = helper.getView(R.id.car_addwidget);
        // Rows are recycled, so the widget is rebound to this item and its count on every bind.
        addWidget.setData(onAddClick, item);
        addWidget.setCountView(item.getSelectCount());
    }
}
