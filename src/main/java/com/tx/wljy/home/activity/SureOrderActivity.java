/*
 * Confirms and pays for a shop order. initData reads the cart items, order type, shop id, shop
 * name and delivery fee from the intent, shows the items through SureOrderAdapter and serialises
 * them to JSON for the request. The user picks a delivery mode and a payment type from pickers,
 * and an address and an invoice on other screens whose choices return as EventBus events. The
 * delivery choice shows or hides the fee and address rows and recomputes pay_money. Submitting
 * checks those rows, asks for confirmation, calls createPay and hands the returned data to the
 * inherited Alipay or WeChat payment; a PayMessageEvent then ends the flow.
 */
package com.tx.wljy.home.activity;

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

import com.google.gson.Gson;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.bean.AddressItemBean;
import com.hx.frame.bean.FoodBean;
import com.hx.frame.bean.InvoiceItemBean;
import com.hx.frame.bean.PayResultBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.PayMessageEvent;
import com.hx.frame.event.PayNextEvent;
import com.hx.frame.event.PaySuccessEvent;
import com.hx.frame.event.SelectAddressEvent;
import com.hx.frame.event.SelectInvoiceEvent;
import com.hx.frame.utils.AppManager;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.Utils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.BasePayActivity;
import com.tx.wljy.home.adapter.SureOrderAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.DialogSelectUtils;
import com.tx.wljy.utils.Tools;
import com.tx.wljy.view.MyListView;
import com.tx.wljy.view.ShSwitchView;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单
 */

public class SureOrderActivity extends BasePayActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.shopping_name_tv)
    TextView shoppingNameTv;
    @BindView(R.id.buy_lv)
    MyListView buyLv;
    @BindView(R.id.feed_tv)
    TextView feedTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.pay_monery_tv)
    TextView payMoneryTv;
    @BindView(R.id.buttom_lay)
    RelativeLayout buttomLay;
    @BindView(R.id.feed_line_view)
    View feedLineView;
    @BindView(R.id.address_default_sw)
    ShSwitchView addressDefaultSw;
    @BindView(R.id.select_address_lay)
    LinearLayout selectAddressLay;
    @BindView(R.id.select_address_line)
    View selectAddressLine;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.feed_lay)
    LinearLayout feedLay;
    @BindView(R.id.logistics_tv)
    TextView logisticsTv;
    @BindView(R.id.invoice_tv)
    TextView invoiceTv;
    @BindView(R.id.invoice_lay)
    LinearLayout invoiceLay;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.remark_tv)
    EditText remarkTv;
    @BindView(R.id.remark_lay)
    LinearLayout remarkLay;
    @BindView(R.id.sure_pay_tv)
    TextView surePayTv;
    @BindView(R.id.already_address_ray)
    RelativeLayout alreadyAddressRay;

    /**
     * Cart lines read from the intent. The adapter totals them, and Gson serialises the same list
     * into shopcontent.
     */
    private List<FoodBean> foodBeanList = null;
    /**
     * An intent value of 3, 4 or 5 selects the shop label and ordertype. Any other value leaves
     * the label unset and ordertype at 1.
     */
    private int type = 0;
    /**
     * Decimal text from the fee extra. Only the real-time delivery choice parses it and adds it to
     * the payable amount.
     */
    private String feePrice = "0";//配送费或运费
    private SureOrderAdapter buyAdapter;
    /**
     * Stays 0 until a payment type is picked; the picker then sets 1 for the first option and 2
     * for the second.
     */
    private int payType = 0;
    private String total_money = "";//订单总金额
    /**
     * total_money is the item total fixed in initData, while pay_money follows the delivery
     * choice. For example, items of 20.5 and a fee of "3" give total_money "20.5" and, after
     * picking real-time delivery, pay_money "23.5".
     */
    private String pay_money = "";//支付金额
    /**
     * Set by SelectInvoiceEvent and cleared when the invoice switch is turned off, so a closed
     * invoice row sends an empty id.
     */
    private String invoiceid = "";//发票ID
    private String shop_id = "";//商家id
    /**
     * Set only by SelectAddressEvent. It keeps the last chosen id even when a later delivery
     * choice shows the address prompt again.
     */
    private String address_id = "";//收货地址id
    private String remark = "";
    private int ordertype = 1;//订单类型 3：生鲜服务，4：商业服务，5：医疗服务
    private int logisticsType = 1;//物流方式：1：快递到家，2：预定前往，3：实时配送
    private String shopcontent = "";
    private String order_id = "";
    private int goods_number = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.sure_order_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listener is on the whole title view, so a tap anywhere on it closes the screen.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This switch drives the invoice row. Opening it blanks the company text, so the submit
        // check demands a new choice. Closing it drops the invoice id and hides the row, which
        // takes it out of that check.
        addressDefaultSw.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOpen) {
                if(isOpen){
                    invoiceTv.setText("");
                    invoiceLay.setVisibility(View.VISIBLE);
                }else{
                    invoiceid = "";
                    invoiceLay.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initData() {
        foodBeanList = (List<FoodBean>)getIntent().getSerializableExtra("foodBeanList");
        // Defaults to 3, the fresh-goods label, when the caller passes no type.
        type = getIntent().getIntExtra("type",3);
        shop_id = getIntent().getStringExtra("shop_id");

        String shoppingName = getIntent().getStringExtra("shoppingName");
        feePrice = getIntent().getStringExtra("fee");
        if(type == 3){
            shoppingNameTv.setText("生鲜服务-"+shoppingName);
            ordertype = 3;
        }else if(type == 4){
            shoppingNameTv.setText("商业服务-"+shoppingName);
            ordertype = 4;
        }else if(type == 5){
            shoppingNameTv.setText("医疗服务-"+shoppingName);
            ordertype = 5;
        }

        feedTv.setText(Html.fromHtml("&yen") + feePrice);

        buyAdapter = new SureOrderAdapter(this);
        buyLv.setAdapter(buyAdapter);
        buyAdapter.setViewData(foodBeanList);

        // total_money and pay_money start equal because no delivery fee applies until the
        // real-time option is chosen. goods_number is taken from the adapter and sent with the
        // order.
        total_money = String.valueOf(buyAdapter.getTotalPrice());
        goods_number = buyAdapter.goodsNumber();
        double payPrice = buyAdapter.getTotalPrice();
        String payPriceStr = Html.fromHtml("&yen") + Tools.formatPrice(payPrice);
        totalTv.setText("合计：" + payPriceStr);
        payMoneryTv.setText("支付金额：" + payPriceStr);
        pay_money = String.valueOf(payPrice);

        Gson g = new Gson();
        // shopcontent carries the whole cart as JSON in the createPay request.
        shopcontent = g.toJson(foodBeanList);
        Utils.s("shopcontent="+shopcontent);
    }

    @OnClick({R.id.sure_pay_tv, R.id.select_address_lay, R.id.pay_type_tv, R.id.invoice_tv, R.id.logistics_tv, R.id.already_address_ray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.already_address_ray://选择收货地址
                go2Activity(AddressListActivity.class);
                break;
            case R.id.sure_pay_tv://确定支付
                String logisticsTvStr = logisticsTv.getText().toString();//物流方式
                String invoiceTvStr = invoiceTv.getText().toString();//添加发票
                String payTypeTvStr = payTypeTv.getText().toString();//支付方式

                String remarkTvStr = remarkTv.getText().toString();//备注
                // Keeps remark non-null; an empty box is sent as an empty string.
                remark = StringUtils.isEmpty(remarkTvStr) ? "" : remarkTvStr;

                //物流方式
                if (StringUtils.isEmpty(logisticsTvStr)) {
                    showMessage("请选择物流方式", 2);
                    return;
                }

                //添发票才有此项
                if (invoiceLay.getVisibility() == View.VISIBLE && StringUtils.isEmpty(invoiceTvStr)) {
                    showMessage("请选择开票单位", 2);
                    return;
                }

                //收货地址
                if (selectAddressLay.getVisibility() == View.VISIBLE) {
                    showMessage("请选择收货地址", 2);
                    return;
                }

                //支付方式
                if (StringUtils.isEmpty(payTypeTvStr)) {
                    showMessage("请选择支付方式", 2);
                    return;
                }

                // Nothing is submitted yet. onCreatePay runs only when the dialog reports
                // BUTTON_NEGATIVE; any other button just dismisses it.
                DialogUtils.showAlertDialogChoose(this, getResources().getString(R.string.tip), "请检查数据是否有误，点击确定数据提交！", getResources().getString(R.string.cancle), getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                //确认
                                onCreatePay();
                                break;
                            default:
                                break;
                        }
                    }
                });




                break;

            case R.id.select_address_lay://地址
                 // Opens the address list; the choice comes back through
                 // onEvent(SelectAddressEvent).
                 go2Activity(AddressListActivity.class);
                break;
            case R.id.pay_type_tv://支付方式
                List<String> yhlList = new ArrayList<>();
                yhlList.add("支付宝支付");
                yhlList.add("微信支付");

                DialogSelectUtils.getInstance(this).showPickerView("支付方式", yhlList, new DialogSelectUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String value, int index) {
                        // Index 0 maps to payType 1 and index 1 to 2, the values sent as the
                        // payment type.
                        payType = index + 1;
                        payTypeTv.setText(value);

                    }
                });
                break;
            case R.id.invoice_tv://添加发票
                // Opens the invoice list; the choice returns through onEvent(SelectInvoiceEvent).
                go2Activity(InvoiceListActivity.class);
                break;
            case R.id.logistics_tv://物流方式
                List<String> wlList = new ArrayList<>();
                wlList.add("快递到家");
                wlList.add("预定前往");
                wlList.add("实时配送");

                DialogSelectUtils.getInstance(this).showPickerView("物流方式", wlList, new DialogSelectUtils.OnPickerViewItemClickListener() {
                    @Override
                    public void onItemClick(String value, int index) {
                        // Picker index 0, 1 or 2 becomes logisticsType 1, 2 or 3.
                        logisticsType = index+1;
                        logisticsTv.setText(value);
                        // Every branch hides alreadyAddressRay, so an address shown earlier
                        // disappears. Where the prompt becomes visible, the submit check asks for
                        // an address again.
                        if (index == 0) {//快递到家
                            feedLay.setVisibility(View.GONE);
                            feedLineView.setVisibility(View.GONE);
                            selectAddressLay.setVisibility(View.VISIBLE);
                            selectAddressLine.setVisibility(View.VISIBLE);

                            alreadyAddressRay.setVisibility(View.GONE);

                            // Home delivery adds no fee, so pay_money drops back to the item total
                            // even if real-time delivery was chosen before.
                            double payPrice = buyAdapter.getTotalPrice();
                            String payPriceStr = Html.fromHtml("&yen") + Tools.formatPrice(payPrice);
                            totalTv.setText("合计：" + payPriceStr);
                            payMoneryTv.setText("支付金额：" + payPriceStr);

                            pay_money = String.valueOf(payPrice);

                        } else if (index == 1) {//预定前往

                            feedLay.setVisibility(View.GONE);
                            feedLineView.setVisibility(View.GONE);
                            // Booking in person needs no address, so hiding the prompt lets the
                            // submit check pass without one.
                            selectAddressLay.setVisibility(View.GONE);
                            selectAddressLine.setVisibility(View.GONE);

                            alreadyAddressRay.setVisibility(View.GONE);

                            double payPrice = buyAdapter.getTotalPrice();
                            String payPriceStr = Html.fromHtml("&yen") + Tools.formatPrice(payPrice);
                            totalTv.setText("合计：" + payPriceStr);
                            payMoneryTv.setText("支付金额：" + payPriceStr);

                            pay_money = String.valueOf(payPrice);


                        } else if (index == 2) {//实时配送，加配送费
                            feedLay.setVisibility(View.VISIBLE);
                            feedLineView.setVisibility(View.VISIBLE);
                            selectAddressLay.setVisibility(View.VISIBLE);
                            selectAddressLine.setVisibility(View.VISIBLE);

                            alreadyAddressRay.setVisibility(View.GONE);
                            // Adds the parsed fee to the item total. For example, 20.5 plus "3"
                            // gives 23.5, shown formatted and stored as "23.5" in pay_money.
                            double payPrice = buyAdapter.getTotalPrice() + Double.valueOf(feePrice);
                            String payPriceStr = Html.fromHtml("&yen") + Tools.formatPrice(payPrice);
                            totalTv.setText("合计：" + payPriceStr);
                            payMoneryTv.setText("支付金额：" + payPriceStr);
                            pay_money = String.valueOf(payPrice);

                        }

                    }
                });
                break;
        }
    }

    private void onCreatePay(){
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        // With no stored user, nothing is sent and no loading indicator appears.
        if (userBean != null) {
            showLoading();
            // Sends the current values of the fields set by the intent, the pickers and the
            // events. total_money stays the item total, while pay_money may include the fee.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).createPay(userBean.getUser_id(), total_money, pay_money,payType,
                    invoiceid,shop_id,address_id,shopcontent,remark,ordertype,logisticsType,order_id,goods_number)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<PayResultBean>() {
                        @Override
                        public void accept(PayResultBean bean) {
                            hideLoading();
                            // Code 1 means the order was created. The response type then picks
                            // Alipay for 1 and WeChat for every other value, using the payload the
                            // server returned.
                            if (bean.getCode() == 1) {
                                if(bean.getType() == 1){//支付宝支付
                                    aliPay(bean.getAlipay());
                                }else{//微信支付
                                    wxPay(bean.getWeixin());
                                }

                            } else {//下单失败
                                // The failure text comes from the server, and the dialog closes
                                // the screen when confirmed.
                                onDialogTips(bean.getMsg());
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            // Both the success and error paths hide the loading indicator, so it
                            // does not stay on after a response.
                            hideLoading();
                            showMessage(msg, 3);
                        }
                    }));
        }
    }

    private void onDialogTips(String msg) {
        DialogUtils.showAlertDialog(this, getResources().getString(R.string.tip), msg, getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the positive button finishes the screen; other buttons leave the user on
                // the order.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(SelectAddressEvent event) {
        if (event != null) {
            // Swapping the prompt for the filled address card is what lets the submit address
            // check pass.
            selectAddressLay.setVisibility(View.GONE);
            selectAddressLine.setVisibility(View.GONE);
            alreadyAddressRay.setVisibility(View.VISIBLE);
            AddressItemBean bean = event.bean;
            address_id = bean.getId();
            // Name and mobile are separated by three tabs. The address joins province, city, area
            // and detail with no separators.
            nameTv.setText(bean.getName() + "\t\t\t" + bean.getMobile());
            addressTv.setText(bean.getProvincename() + bean.getCityname() + bean.getAreaname() + bean.getAddress());

        }
    }

    @Subscribe
    public void onEvent(SelectInvoiceEvent event) {
        if (event != null) {
            InvoiceItemBean bean = event.bean;
            // Filling invoiceTv with the company name satisfies the invoice check in
            // onViewClicked.
            invoiceid = bean.getId();
            invoiceTv.setText(bean.getCompanyname());
        }
    }

    @Subscribe
    public void onEventMainThread(PayMessageEvent event) {
        if (event.payState) {
            showMessage("支付成功！", 1);
            AppManager.getInstance().hasActivityFinish(FreshGoodsDetailsActivity.class);//销毁页面
            EventBus.getDefault().post(new PaySuccessEvent());
            // ordertype minus 3 turns 3, 4 and 5 into 0, 1 and 2 for PayNextEvent.
            EventBus.getDefault().post(new PayNextEvent(ordertype - 3, 1));
            // The screen closes only on success; on failure it stays open so the user can retry.
            finish();
        } else {
            showMessage("支付失败！", 3);
        }
    }
}
