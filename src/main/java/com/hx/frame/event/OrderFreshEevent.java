/*
 * An event object posted through EventBus, as EvaluateActivity does after a review; subscribers
 * read its public fields directly.
 */
package com.hx.frame.event;

import com.hx.frame.bean.OrderBean;

/**
 * 订单变了：离开当前状态页（isFlage，移除），或只改一项（type 3 评价、4 状态，新值 values）；只有列表中 position 处正是 bean 的页处理
 */
public class OrderFreshEevent {
    public int position;
    public OrderBean bean;
    public boolean isFlage;
    public int type;
    public int values;

    /**
     * Only isFlage is set here; type and values stay 0.
     */
    public OrderFreshEevent(int position, OrderBean bean) {
        this.position = position;
        this.bean = bean;
        this.isFlage = true;
    }

    /**
     * isFlage stays false, so this form carries a field update instead of a removal.
     */
    public OrderFreshEevent(int position, OrderBean bean, int type, int values) {
        this.position = position;
        this.bean = bean;
        this.type = type;
        this.values = values;
    }
}
