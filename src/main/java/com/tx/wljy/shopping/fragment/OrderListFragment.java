/*
 * Shows one tab of orders for a single status and order category, and lets the user pay for an
 * order in that list. newInstance stores the status type and order category as arguments;
 * initAdapter reads them into the adapter, and the first onMyResume after that starts the first
 * refresh. Tapping a row opens the details screen with the row's position. OrderFreshEevent later
 * removes or updates that row, but only if the same order id is still at that index. The payment
 * path runs from the dialog to the server request and then to aliPay or wxPay, and the result
 * arrives as PayMessageEvent; the shared position field tells the result handlers which row to
 * remove.
 */
package com.tx.wljy.shopping.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.OrderBean;
import com.hx.frame.bean.PayResultBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.OrderFreshEevent;
import com.hx.frame.event.PayMessageEvent;
import com.hx.frame.utils.AppManager;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.BasePayListFragment;
import com.tx.wljy.shopping.activity.OrderDetailsActivity;
import com.tx.wljy.shopping.adapter.OrderAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ButtomDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BasePayListFragment implements BaseListAdapter.OnItemClickListener, OrderAdapter.onPaymentItemClickListener {

    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private OrderAdapter orderAdapter;
    /**
     * Status type of this list. It is passed to the adapter and the details screen, while
     * order_type is the order category and is also sent with the pay request.
     */
    private int type = 0;
    private int order_type = 0;
    /**
     * 0 means nothing chosen yet, 1 is set by the pay_cb row and 2 by the weixin row, and the
     * value is sent to the server as is. The field outlives each dialog, so the next dialog opens
     * with the last choice already checked.
     */
    private int payType = 0;//支付类型
    /**
     * Index of the row whose payment dialog was opened last; onDialogTips and the payment result
     * use it to remove that row.
     */
    private int position = 0;
    public static OrderListFragment newInstance(int type, int order_type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("order_type", order_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_list_activity;
    }

    @Override
    public void initAdapter() {
        // Cleared here so that onMyResume below starts the first refresh and then sets the flag,
        // which keeps later resumes from reloading the list.
        isRequestWhenOnCreate = false;
        type = getArguments().getInt("type");
        order_type = getArguments().getInt("order_type");
        orderAdapter = new OrderAdapter(getActivity(), mLRecyclerView, type, order_type, this);
        orderAdapter.setPaymentItemClickListener(this);
        // The base class field and orderAdapter refer to the same object: the base list code works
        // through adapter, and the payment code removes rows through orderAdapter.
        adapter = orderAdapter;
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onMyResume() {
        // For example, the first resume after initAdapter sees false, refreshes and sets true;
        // when the user comes back from the details screen, the flag is true and no refresh is
        // made.
        if (!isRequestWhenOnCreate) {
            startRefresh();
            isRequestWhenOnCreate = true;
        }
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The cast assumes every list entry is an OrderBean; a null entry is ignored.
        OrderBean orderBean = (OrderBean) object;
        if (orderBean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putSerializable("orderBean", orderBean);
            // The position goes to the details screen so that an OrderFreshEevent can point back
            // at this row.
            bundle.putInt("position", position);
            bundle.putInt("orderType", order_type);
            go2Activity(OrderDetailsActivity.class, bundle);
        }
    }


    @Subscribe
    public void onEvent(OrderFreshEevent eevent) {
        // The list may have been refreshed or shortened since the event's position was recorded,
        // so the index is checked against the size and the order id at that index must match
        // before the row is touched.
        if (eevent != null && eevent.position < adapter.getDataList().size()
                && ((OrderBean) adapter.getDataList().get(eevent.position)).getId().equals(eevent.bean.getId())) {
            // isFlage true removes the row; if that empties the list, the empty layout is switched
            // to type 1.
            if (eevent.isFlage) {
                adapter.remove(eevent.position);
                if (adapter.mDataList.size() == 0 && adapter.mNullLayout != null)
                    adapter.mNullLayout.setNullLayoutType(1);

            } else {
                List list = adapter.getDataList();
                if (list != null && list.size() > 0) {
                    OrderBean bean = (OrderBean) adapter.getDataList().get(eevent.position);
                    if (bean != null) {
                        // Event type 3 writes values into the comment flag and type 4 writes it
                        // into the status; any other type leaves the row unchanged.
                        if (eevent.type == 3) {
                            bean.setIscomment(eevent.values);
                            adapter.setUpdateItemChanged(eevent.position, bean);
                        } else if (eevent.type == 4) {
                            bean.setStatus(eevent.values);
                            adapter.setUpdateItemChanged(eevent.position, bean);
                        }

                    }
                }

            }
        }
    }

    @Override
    public void onPaymentItemClick(final OrderBean orderBean, int position) {
        onPaymentDialog(orderBean, position);

    }

    /**
     * 支付弹窗
     */
    private void onPaymentDialog(final OrderBean orderBean, int position) {
        // Remembered for the result handlers, which run after this method has returned.
        this.position = position;
        final ButtomDialog mChooseDialog = new ButtomDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.payment_item, null);
        TextView xianshaTv = view.findViewById(R.id.price_tv);
        final TextView sureTv = view.findViewById(R.id.sure_tv);
        view.findViewById(R.id.discount_lay).setVisibility(View.GONE);//优惠折扣
        TextView tipsTv = view.findViewById(R.id.tips_tv);
        tipsTv.setText("支付金额：");
        xianshaTv.setText("¥" + orderBean.getPay_money());
        RelativeLayout weixinLayout = view.findViewById(R.id.weixin_rl);
        final CheckBox weixin_cb = view.findViewById(R.id.weixin_cb);
        RelativeLayout payLayout = view.findViewById(R.id.pay_ry);
        final CheckBox pay_cb = view.findViewById(R.id.pay_cb);
        // Preselects the method from the previous dialog; with payType 0 neither box is changed
        // here.
        if (payType == 2) {
            pay_cb.setChecked(false);
            weixin_cb.setChecked(true);
        } else if (payType == 1) {
            weixin_cb.setChecked(false);
            pay_cb.setChecked(true);
        }
        // The two rows work as a radio pair: tapping one sets payType and unchecks the other box.
        weixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                if (pay_cb.isChecked()) {
                    pay_cb.setChecked(false);
                }
                weixin_cb.setChecked(true);
            }
        });
        payLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                if (weixin_cb.isChecked()) {
                    weixin_cb.setChecked(false);
                }
                pay_cb.setChecked(true);
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment cannot start until a method is chosen; the dialog stays open and shows a
                // hint.
                if (payType == 0) {//未选择
                    showMessage("请选择支付类型", 2);
                } else {
                    mChooseDialog.dismiss();
                    onOrderPay(orderBean);
                }
            }
        });

        mChooseDialog.setContentView(view);
        mChooseDialog.show();
    }


    /**
     * 支付
     */
    private void onOrderPay(final OrderBean orderBean) {
        // With no logged-in user nothing happens: no loading indicator and no request.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            // Sends the user id, order id, chosen method and order category; RxHelper.handleResult
            // is applied to the response before the consumers below receive it.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .orderPay(userBean.getUser_id(), orderBean.getId(), payType, order_type)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<PayResultBean>() {
                                   @Override
                                   public void accept(PayResultBean payResultBean) {
                                       hideLoading();
                                       // Code 1 means the server prepared a payment: response type
                                       // 1 goes to aliPay with the alipay data, and any other type
                                       // goes to wxPay. Any other code shows the server message in
                                       // a dialog.
                                       if (payResultBean.getCode() == 1) {
                                           if (payResultBean.getType() == 1) {
                                               aliPay(payResultBean.getAlipay());
                                           } else {
                                               wxPay(payResultBean.getWeixin());
                                           }
                                       } else {
                                           onDialogTips(orderBean, payResultBean.getMsg());
                                       }
                                   }
                               },
                            new MyErrorConsumer<Throwable>() {
                                @Override
                                public void _onError(String msg) {
                                    hideLoading();
                                    showMessage(msg, 3);
                                }
                            }));
        }
    }
    /**
     * When the user confirms the alert, the row at the stored position is removed, and the empty
     * layout is shown if no rows are left.
     */
    private void onDialogTips(final OrderBean orderBean, String msg) {
        DialogUtils.showAlertDialog(getActivity(),
                getResources().getString(R.string.tip),
                msg,
                getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            orderAdapter.remove(position);
                            if (adapter.mDataList.size() == 0 && adapter.mNullLayout != null)
                                adapter.mNullLayout.setNullLayoutType(1);
                        }
                    }
                });
    }
    /**
     * 支付返回
     */
    @Subscribe
    public void onEventMainThread(PayMessageEvent event) {
        if (event.payState) {
            // On success, any open OrderDetailsActivity is closed first, then the paid row is
            // removed by its stored position and the empty layout is shown if the list is now
            // empty.
            AppManager.getInstance().hasActivityFinish(OrderDetailsActivity.class);
            showMessage("支付成功！", 1);
            orderAdapter.remove(position);
            if (adapter.mDataList.size() == 0 && adapter.mNullLayout != null)
                adapter.mNullLayout.setNullLayoutType(1);
        } else {
            showMessage("支付失败！", 3);
        }
    }
}
