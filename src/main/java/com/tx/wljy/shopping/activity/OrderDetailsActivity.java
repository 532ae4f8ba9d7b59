/*
 * Shows one shopping order's details and lets the user act on it according to the order stage
 * passed in the launching intent. The stage sets up the bottom buttons first; then a single
 * order-details request fills the goods list, prices, address, invoice and times. Button taps go
 * through confirmation dialogs to cancel, pay, confirm receipt, evaluate or request a return. Each
 * finished action posts a sticky OrderFreshEevent carrying the caller's list position and the
 * order, then closes the screen. Every request and forwarded screen reuses the same orderBean,
 * position and orderType taken from the intent.
 */
package com.tx.wljy.shopping.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.bean.OrderBean;
import com.hx.frame.bean.OrderDetailsBean;
import com.hx.frame.bean.PayResultBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.OrderFreshEevent;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.Utils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.BasePayActivity;
import com.tx.wljy.home.adapter.BuyAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.Arith;
import com.tx.wljy.utils.DialogSelectUtils;
import com.tx.wljy.view.MyListView;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends BasePayActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.tell_tv)
    TextView tellTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_lay)
    LinearLayout addressLay;
    @BindView(R.id.already_address_ray)
    RelativeLayout alreadyAddressRay;
    @BindView(R.id.user_ray)
    RelativeLayout userRay;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.feed_tv)
    TextView feedTv;
    @BindView(R.id.feed_lay)
    LinearLayout feedLay;
    @BindView(R.id.invoice_tv)
    TextView invoiceTv;
    @BindView(R.id.invoice_lay)
    LinearLayout invoiceLay;
    @BindView(R.id.remark_tv)
    EditText remarkTv;
    @BindView(R.id.remark_lay)
    LinearLayout remarkLay;
    @BindView(R.id.shopping_name_tv)
    TextView shoppingNameTv;
    @BindView(R.id.buy_lv)
    MyListView buyLv;
    @BindView(R.id.view_ray)
    RelativeLayout viewRay;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.logistics_tv)
    TextView logisticsTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;

    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.pay_time_lay)
    LinearLayout payTimeLay;

    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.buttom_lay)
    LinearLayout buttomLay;
    @BindView(R.id.line_view)
    View lineView;

    /**
     * Filled from the order-details response in onLoadData; setViewData later reads its getPrice()
     * to build the total.
     */
    private BuyAdapter buyAdapter;
    /**
     * Cached user read once in initData; the cancel and confirm-receipt requests use this field,
     * while onLoadData and onOrderPay fetch the user again into a local.
     */
    private UserBean userBean;
    /**
     * Order stage from the intent: 1 awaiting payment, 2 awaiting receipt, 3 awaiting evaluation,
     * 4 return/refund stage, as set up in setButtomView; any other value, such as the default 0,
     * leaves the buttons as the layout defines them.
     */
    private int mType = 0;
    private OrderBean orderBean;
    /**
     * Index of this order in the calling list; it is echoed back in every OrderFreshEevent and
     * forwarded to the evaluate and return screens so the caller can update that row.
     */
    private int position = 0;
    /**
     * Pay method sent to orderPay: 1 Alipay, 2 WeChat. It is first taken from the server's pay_way
     * and then overwritten by the picker's choice.
     */
    private int payType = 0;
    /**
     * Indexed by the response type minus one, so type 1 gives index 0 and type 3 gives index 2.
     */
    private String[] logistics = new String[]{"快递到家", "预定前往", "实时配送"};
    /**
     * Order category forwarded unchanged to every API call and to the next screens; it defaults to
     * 3 when the intent has no value.
     */
    private int orderType = 3;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before setButtomView runs at the end of this method, because the button layout
        // depends entirely on this stage.
        mType = getIntent().getIntExtra("type", 0);
        orderType = getIntent().getIntExtra("orderType", 3);
        // Needed for every request and for stages 3 and 4 of setButtomView, which read its comment
        // flag and status; if it is null, no details are loaded.
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        position = getIntent().getIntExtra("position", 0);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shapes the buttons from the intent alone, before any server data arrives; setViewData
        // may later rewrite the pay-type text set here.
        setButtomView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_details_activity;
    }

    @Override
    protected void initData() {
        userBean = AppUtils.getInstance().getUserInfo();
        buyAdapter = new BuyAdapter(OrderDetailsActivity.this);
        buyLv.setAdapter(buyAdapter);
        // Loading runs only after the adapter is attached, because the success callback pushes
        // goods into buyAdapter and setViewData then reads its price.
        onLoadData();
    }

    /**
     * 加载数据
     */
    private void onLoadData() {
        // Local copy shadows the field; if either the user or the order is missing, nothing is
        // requested and no error is shown.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            if (orderBean != null) {
                addDisposable(ApiClient.getInstance().getRetrofit()
                        .create(Api.class)
                        .orderDetails(userBean.getUser_id(), orderBean.getId(), orderType)
                        .compose(RxHelper.handleResult())
                        .subscribe(new MySuccessConsumer<OrderDetailsBean>() {
                            @Override
                            public void accept(OrderDetailsBean bean) {
                                hideLoading();
                                // An empty or null goods list leaves the adapter untouched, but
                                // the rest of the view is still filled.
                                if (bean.getGoods() != null && bean.getGoods().size() > 0) {
                                    buyAdapter.setViewData(bean.getGoods());
                                }
                                setViewData(bean);
                            }
                        }, new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String msg) {
                                hideLoading();
                                showMessage(msg, 3);
                            }
                        }));
            }
        }
    }

    /**
     * Fills every section from the response; the total depends on the adapter already holding this
     * response's goods.
     */
    private void setViewData(OrderDetailsBean bean) {
        viewRay.setVisibility(View.VISIBLE);
        shoppingNameTv.setText(bean.getShopname());
        orderNumberTv.setText(bean.getOrder_number());
        // Local shadows the list-position field, which stays unchanged. A type outside 1–3 makes
        // the array lookup on the next line throw ArrayIndexOutOfBoundsException.
        int position = bean.getType() - 1;//1 快递到家 2 预定前往 3 实时配送
        logisticsTv.setText(logistics[position]);
        // The server value replaces any earlier choice, so a pending order paid by picker later
        // sends the picker's value instead.
        payType = bean.getPay_way();
        if (payType == 1) {
            payTypeTv.setText("支付宝支付");
        } else if (payType == 0 && mType == 1) {
            payTypeTv.setText("");
        } else {
            payTypeTv.setText("微信支付");
        }
        remarkTv.setText(StringUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark());
        if (bean.getDistribution() > 0) {
            // The prefix is the HTML yen entity passed through Html.fromHtml, turned into plain
            // text by string concatenation before the formatted fee.
            feedTv.setText(Html.fromHtml("&yen") + Utils.formatBigPrice(bean.getDistribution()));
            feedLay.setVisibility(View.VISIBLE);
        } else {
            // A fee of zero or less hides the fee row, but the value is still added to the total
            // below.
            feedLay.setVisibility(View.GONE);
        }
        // The goods sum from the adapter and the delivery fee are combined with Arith.add; for
        // example, goods totalling 12.5 plus a fee of 3 show "合计：¥15.5".
        double totalPrice = Arith.add(buyAdapter.getPrice(), bean.getDistribution());
        totalTv.setText("合计：" + Html.fromHtml("&yen") + totalPrice);
        // The invoice and address rows are only ever shown here; when the response has no company
        // name or address, they keep whatever visibility the layout gives them.
        if (!StringUtils.isEmpty(bean.getCompanyname())) {
            invoiceLay.setVisibility(View.VISIBLE);
            invoiceTv.setText(bean.getCompanyname());
        }
        if (!StringUtils.isEmpty(bean.getDetailedaddress())) {
            addressLay.setVisibility(View.VISIBLE);
            nameTv.setText(bean.getBuyuser());
            tellTv.setText(bean.getBuyphone());
            addressTv.setText(bean.getDetailedaddress());
        }
        orderTimeTv.setText(bean.getAdd_time());
        // A non-empty pay time means the order is paid, so the following steps lock editing
        // regardless of stage.
        if (!StringUtils.isEmpty(bean.getPay_time())) {
            payTimeLay.setVisibility(View.VISIBLE);
            payTimeTv.setText(bean.getPay_time());
            //已支付，备注和支付方式不可再修改
            remarkTv.setClickable(false);
            remarkTv.setFocusable(false);
            payTypeTv.setClickable(false);
            // Removing the compound drawables hides the indicator icons that suggest these fields
            // can be edited.
            payTypeTv.setCompoundDrawables(null, null, null, null);
            remarkTv.setCompoundDrawables(null, null, null, null);
            if (StringUtils.isEmpty(bean.getRemark())) {
                remarkLay.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Single click handler for the two bottom buttons and the pay-type label, dispatched by view
     * id and then by stage.
     */
    @OnClick({R.id.one_tv, R.id.two_tv, R.id.pay_type_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one_tv:
                //type = 1 为待付款   订单取消
                if (mType == 1) {
                    // The cancel dialog appears only for unpaid orders; in every other stage this
                    // button is hidden by setButtomView.
                    DialogUtils.showAlertDialogChoose(OrderDetailsActivity.this,
                            getResources().getString(R.string.tip),
                            "确定要取消订单吗？",
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The delete request runs only when the dialog reports
                                    // BUTTON_NEGATIVE; any other button just dismisses it.
                                    switch (which) {
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            onOrderDeleteData(orderBean, position);
                                            break;
                                    }
                                }
                            });
                }
                break;
            case R.id.two_tv:
                switch (mType) {
                    case 1:
                        // Checks the label text rather than payType, so either the server's
                        // pay_way or the picker must have filled the label.
                        if (StringUtils.isEmpty(payTypeTv.getText().toString())) {
                            showMessage("请选择支付方式", 2);
                            return;
                        }
                        DialogUtils.showAlertDialogChoose(OrderDetailsActivity.this,
                                getResources().getString(R.string.tip),
                                "请检查数据是否有误，点击确定数据提交！",
                                getResources().getString(R.string.cancle),
                                getResources().getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        switch (which) {
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                // As with cancelling, payment starts only on
                                                // BUTTON_NEGATIVE.
                                                onOrderPay(orderBean);
                                                break;
                                        }
                                    }
                                });
                        break;
                    case 2:
                        DialogUtils.showAlertDialogChoose(OrderDetailsActivity.this,
                                getResources().getString(R.string.tip),
                                "确定已收货吗？",
                                getResources().getString(R.string.cancel),
                                getResources().getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        switch (which) {
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                onSureReceivingGoods(orderBean, position);
                                                break;
                                        }
                                    }
                                });
                        break;
                    case 3:
                        // The evaluate screen receives the same order, list position and orderType
                        // so it can report back for the same row.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderBean", orderBean);
                        bundle.putInt("position", position);
                        bundle.putInt("orderType", orderType);
                        go2Activity(EvaluateActivity.class, bundle);
                        break;
                    case 4:
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("orderBean", orderBean);
                        bundle1.putInt("position", position);
                        bundle1.putInt("orderType", orderType);
                        // The refund screen is given the order's paid amount as the money it can
                        // claim.
                        bundle1.putDouble("money", orderBean.getPay_money());
                        go2Activity(ApplyReturnGoodsActivity.class, bundle1);
                        break;
                }
                break;
            case R.id.pay_type_tv:
                // The option order matters: the picker index plus one becomes payType, so Alipay
                // is 1 and WeChat is 2.
                List<String> list = new ArrayList<>();
                list.add("支付宝支付");
                list.add("微信支付");
                DialogSelectUtils.getInstance(OrderDetailsActivity.this)
                        .showPickerView("支付方式", list, new DialogSelectUtils.OnPickerViewItemClickListener() {
                            @Override
                            public void onItemClick(String text, int position) {
                                // Here position is the picker index and shadows the field; picking
                                // the second entry gives index 1 and payType 2, which is WeChat.
                                payType = position + 1;
                                payTypeTv.setText(text);
                            }
                        });
                break;

        }
    }

    /**
     * 设置按钮的
     */
    private void setButtomView() {
        // Stages 2–4 also lock the pay-type label and show WeChat until setViewData replaces it
        // with the server's pay method.
        switch (mType) {
            case 1:
                //待付款
                oneTv.setText("取消订单");
                twoTv.setText("待付款");
                oneTv.setVisibility(View.VISIBLE);
                twoTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                //待收货
                payTypeTv.setClickable(false);
                payTypeTv.setText("微信支付");
                payTypeTv.setCompoundDrawables(null, null, null, null);
                oneTv.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                twoTv.setVisibility(View.VISIBLE);
                twoTv.setText("确认收货");
                break;
            case 3:
                payTypeTv.setClickable(false);
                payTypeTv.setText("微信支付");
                payTypeTv.setCompoundDrawables(null, null, null, null);
                oneTv.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                twoTv.setVisibility(View.VISIBLE);
                // An order that is not yet commented gets an active evaluate button; otherwise the
                // button is greyed and made non-clickable so the stage 3 branch of onViewClicked
                // cannot run.
                if (orderBean.getIscomment() == 0) {
                    twoTv.setText("待评价");
                    twoTv.setBackgroundResource(R.color.mainColor);
                } else {
                    twoTv.setText("已评价");
                    twoTv.setBackgroundResource(R.color.textColor_hint);
                    twoTv.setClickable(false);
                }
                break;
            case 4:
                payTypeTv.setClickable(false);
                payTypeTv.setText("微信支付");
                payTypeTv.setCompoundDrawables(null, null, null, null);
                oneTv.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                twoTv.setVisibility(View.VISIBLE);
                // Statuses 2 and 3 allow a return request; statuses 4–7 are terminal and disable
                // the button; any other status leaves its text and clickability unchanged.
                switch (orderBean.getStatus()) {
                    case 2:
                        twoTv.setText("退货退款");
                        twoTv.setBackgroundResource(R.color.mainColor);
                        twoTv.setClickable(true);
                        break;
                    case 3:
                        twoTv.setText("退货退款");
                        twoTv.setBackgroundResource(R.color.mainColor);
                        twoTv.setClickable(true);
                        break;
                    case 4:
                        twoTv.setText("已完成");
                        twoTv.setBackgroundResource(R.color.textColor_hint);
                        twoTv.setClickable(false);
                        break;
                    case 5:
                        twoTv.setText("退款中");
                        twoTv.setBackgroundResource(R.color.textColor_hint);
                        twoTv.setClickable(false);
                        break;
                    case 6:
                        twoTv.setText("退款成功");
                        twoTv.setBackgroundResource(R.color.textColor_hint);
                        twoTv.setClickable(false);
                        break;
                    case 7:
                        twoTv.setText("拒绝退款");
                        twoTv.setBackgroundResource(R.color.textColor_hint);
                        twoTv.setClickable(false);
                        break;
                }
                break;
        }
    }

    /**
     * 删除订单
     *
     * @param orderBean
     */
    private void onOrderDeleteData(OrderBean orderBean, int position) {
        // Uses the cached field user; if no user was cached, tapping confirm does nothing.
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .orderDelete(userBean.getUser_id(), orderBean.getId(), orderType)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            showMessage("取消订单成功", 1);
                            // Posted as sticky so a list screen that registers after this one
                            // finishes still gets the event and can refresh the row at position.
                            EventBus.getDefault().postSticky(new OrderFreshEevent(position, orderBean));
                            finish();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            // The server's error text is replaced by a fixed failure message, and
                            // the screen stays open so the user can retry.
                            showMessage("取消订单失败", 3);
                        }
                    }));
        }
    }


    /**
     * 确认收货
     *
     * @param orderBean
     */
    private void onSureReceivingGoods(OrderBean orderBean, int position) {
        if (userBean != null) {
            // Shows a loading indicator for the request; both callbacks hide it again.
            showLoading();
            addDisposable(ApiClient.getInstance()
                    .getRetrofit()
                    .create(Api.class)
                    .sureReceivingGoods(userBean.getUser_id(), orderBean.getId(), orderType)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            showMessage("确认收货成功", 1);
                            // Same refresh event as cancelling, so the caller handles both
                            // outcomes through one subscriber.
                            EventBus.getDefault().postSticky(new OrderFreshEevent(position, orderBean));
                            finish();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            showMessage("确认收货失败", 3);
                        }
                    }));
        }
    }


    /**
     * 订单支付
     *
     * @param orderBean
     */
    private void onOrderPay(OrderBean orderBean) {
        // Fetches the user again instead of using the cached field, so payment uses the current
        // login state.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit()
                    .create(Api.class)
                    .orderPay(userBean.getUser_id(), orderBean.getId(), payType, orderType)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<PayResultBean>() {
                        @Override
                        public void accept(PayResultBean payResultBean) {
                            hideLoading();
                            // A code of 1 means the server prepared a payment, and its type
                            // chooses between the Alipay and WeChat payment calls inherited from
                            // BasePayActivity; any other code shows the server's message instead.
                            if (payResultBean.getCode() == 1) {
                                if (payResultBean.getType() == 1) {//1  支付宝支付  2 微信支付
                                    aliPay(payResultBean.getAlipay());
                                } else {
                                    wxPay(payResultBean.getWeixin());
                                }
                            } else {
                                onDialogTips(orderBean, payResultBean.getMsg());
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            hideLoading();
                            showMessage(msg, 3);
                        }
                    }));
        }
    }

    /**
     * 支付订单提示框
     */
    private void onDialogTips(OrderBean orderBean, String msg) {
        // Shows the server's message with a single confirm button; closing it on BUTTON_POSITIVE
        // refreshes the caller's row and finishes the screen.
        DialogUtils.showAlertDialog(OrderDetailsActivity.this,
                getResources().getString(R.string.tip),
                msg,
                getResources().getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Uses the field position, not a parameter, so the event refers to
                                // the row this screen was opened for.
                                EventBus.getDefault().postSticky(new OrderFreshEevent(position, orderBean));
                                finish();
                                break;
                        }
                    }
                });
    }
}
