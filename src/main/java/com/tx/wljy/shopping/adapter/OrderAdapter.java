package com.tx.wljy.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.hx.frame.api.Api;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.OrderBean;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.Tools;

import io.reactivex.Observable;

import java.util.List;

/**
 * 订单列表：status 1 待付款 2 待发货 3 待收货 4 已完成
 */
public class OrderAdapter extends BaseListAdapter<OrderBean> {
    /**
     * Indexed by order status 1 to 7. Index 0 is a blank placeholder.
     */
    private static final String[] STATUS = {"", "待付款", "待收货", "待评价", "已完成", "退款中", "退款成功", "拒绝退款"};
    private final int status;
    private final int orderType;
    private onPaymentItemClickListener paymentItemClickListener;

    public OrderAdapter(Context context, LRecyclerView recyclerView, int status, int orderType, BaseListFragment fragment) {
        super(context, recyclerView);
        this.status = status;
        this.orderType = orderType;
    }

    public void setPaymentItemClickListener(onPaymentItemClickListener listener) {
        paymentItemClickListener = listener;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // status and orderType go to the server unchanged and pick which orders this list holds.
        return api.orderList(AppUtils.getInstance().getUserInfo().getUser_id(), page, count, status, orderType);
    }

    @Override
    public List<OrderBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, OrderBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        holder.buildUI(position);
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.order_no_tv)
        TextView orderNoTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.pay_tv)
        TextView payTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(final int position) {
            final OrderBean bean = mDataList.get(position);
            orderNoTv.setText("订单号：" + bean.getId());
            statusTv.setText(bean.getStatus() == 3 && bean.getIscomment() == 1 ? "已评价" // as the order's details show it
                    : bean.getStatus() > 0 && bean.getStatus() < STATUS.length ? STATUS[bean.getStatus()] : "");
            moneyTv.setText("¥" + Tools.formatPrice(bean.getPay_money()));
            // The pay button shows only for status 1.
            payTv.setVisibility(bean.getStatus() == 1 ? View.VISIBLE : View.GONE);
            payTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional. Without one, the tap is ignored.
                    if (paymentItemClickListener != null) {
                        paymentItemClickListener.onPaymentItemClick(bean, position);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean, position);
                    }
                }
            });
        }
    }

    public interface onPaymentItemClickListener {
        void onPaymentItemClick(OrderBean orderBean, int position);
    }
}
