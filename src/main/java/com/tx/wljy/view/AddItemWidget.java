package com.tx.wljy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hx.frame.bean.FoodBean;

/**
 * 商品数量加减：加时检查库存与限购
 */
public class AddItemWidget extends LinearLayout {
    private final TextView subTv;
    private final TextView countTv;
    private OnAddClick onAddClick;
    private FoodBean foodBean;

    /**
     * setData must run before either button is tapped, since both click handlers use foodBean and
     * onAddClick.
     */
    public AddItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        subTv = new TextView(context);
        subTv.setText(" - ");
        countTv = new TextView(context);
        final TextView addTv = new TextView(context);
        addTv.setText(" + ");
        // 8dp in pixels, to widen the touch area of the plus and minus signs.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        subTv.setPadding(padding, padding, padding, padding);
        addTv.setPadding(padding, padding, padding, padding);
        addView(subTv);
        addView(countTv);
        addView(addTv);
        addTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long count = foodBean.getSelectCount();
                // The stock check comes first, so at the stock limit the stock message is shown
                // even if the purchase limit is also reached.
                if (count >= foodBean.getStock()) {
                    onAddClick.onMsgTips("库存不足");
                } else if (foodBean.getIsrestrictions() == 1 && count >= foodBean.getLimit_num()) {
                    onAddClick.onMsgTips("该商品限购" + foodBean.getLimit_num() + "件");
                } else {
                    foodBean.setSelectCount(count + 1);
                    setCountView(count + 1);
                    onAddClick.onAddClick(addTv, foodBean);
                }
            }
        });
        subTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long count = foodBean.getSelectCount();
                // At zero nothing happens and no callback fires, so the count never goes negative.
                if (count > 0) {
                    foodBean.setSelectCount(count - 1);
                    setCountView(count - 1);
                    onAddClick.onSubClick(foodBean);
                }
            }
        });
    }

    /**
     * This does not refresh the display; call setCountView to show the starting count.
     */
    public void setData(OnAddClick onAddClick, FoodBean foodBean) {
        this.onAddClick = onAddClick;
        this.foodBean = foodBean;
    }

    /** 数量为 0 时只显示加号 */
    public void setCountView(long count) {
        countTv.setText(String.valueOf(count));
        countTv.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        subTv.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
    }

    public interface OnAddClick {
        void onAddClick(View view, FoodBean foodBean);

        void onSubClick(FoodBean foodBean);

        void onMsgTips(String msg);
    }
}
