package com.tx.wljy.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.tx.wljy.R;
import com.tx.wljy.activity.MainActivity;

import launcher.AppHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart, the sure order and its payment, and the shopping tab's lists, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @After
    public void unpaid() {
        billing.Billing.answerPaidForTest(false);
    }

    /** the user's fresh orders (ordertype 3) in the state, as the backend holds them */
    private static JsonArray orders(int status) {
        return ApiClient.getInstance().getRetrofit().create(Api.class).orderList("1", 1, 20, status, 3)
                .blockingFirst().getData().getList();
    }

    /** The fresh shop found by the home search; its goods added, counted down, and taken to the sure order. */
    private static Activity cartToSureOrder() throws Exception {
        Activity shop = com.tx.wljy.home.FreshTest.freshShop("admin");
        AppHost.tap(shop, " + ");
        AppHost.tap(shop, " + ");
        assertTrue(AppHost.shows(shop), AppHost.shows(shop).contains("\"¥7.00\""));
        AppHost.tap(shop, " - ");
        assertTrue(AppHost.shows(shop).contains("\"¥3.50\""));
        AppHost.click(shop, R.id.car_limit);
        return AppHost.follow(shop);
    }

    /** a pick-up order placed on the sure order screen and paid by Alipay */
    private static void placePickUpOrder(Activity order) {
        AppHost.click(order, R.id.logistics_tv);
        AppHost.pick(1);
        AppHost.click(order, R.id.pay_type_tv);
        AppHost.pick(0);
        AppHost.click(order, R.id.sure_pay_tv);
        AppHost.tapInDialog("确认");
    }

    /** Sure order: a pick-up order placed and paid by Alipay; the stand-in's unpaid answer leaves it unpaid. */
    @Test
    public void cartOrderLeftUnpaid() throws Exception {
        Activity order = cartToSureOrder();
        AppHost.click(order, R.id.sure_pay_tv);
        assertEquals("请选择物流方式", AppHost.toast());
        AppHost.click(order, R.id.logistics_tv);
        AppHost.pick(1);
        AppHost.click(order, R.id.pay_type_tv);
        AppHost.pick(0);
        int unpaidBefore = orders(1).size();
        AppHost.click(order, R.id.sure_pay_tv);
        AppHost.tapInDialog("确认");
        assertEquals("支付失败！", AppHost.toast());
        assertEquals(unpaidBefore + 1, orders(1).size());
    }

    /** The same order paid: with the payment stand-in set to pay, the order moves to paid. */
    @Test
    public void cartOrderPaid() throws Exception {
        billing.Billing.answerPaidForTest(true);
        Activity order = cartToSureOrder();
        AppHost.click(order, R.id.logistics_tv);
        AppHost.pick(1);
        AppHost.click(order, R.id.pay_type_tv);
        AppHost.pick(0);
        int paidBefore = orders(2).size();
        AppHost.click(order, R.id.sure_pay_tv);
        AppHost.tapInDialog("确认");
        assertEquals("支付成功！", AppHost.toast());
        assertEquals(paidBefore + 1, orders(2).size());
    }

    /** taps the n-th view with the id (pages of one layout stand side by side in the tab's pager) */
    private static void clickNth(Activity activity, int id, int n) {
        java.util.List<android.view.View> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        found.get(n).performClick();
        AppHost.settle();
    }

    private static void collect(android.view.View view, int id, java.util.List<android.view.View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Addresses in the manager tab: an empty name refused; added with its region; shown, edited and deleted. Invoices: added, listed, deleted. */
    @Test
    public void addressesAndInvoices() throws Exception {
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.click(main, R.id.ll_shopping);
        AppHost.tap(main, "管理");
        clickNth(main, R.id.add_address_tv, 0);
        Activity add = AppHost.follow(main);
        AppHost.click(add, R.id.add_address_tv);
        assertEquals("请输入姓名", AppHost.toast());
        AppHost.type(add, R.id.user_name_et, "王五");
        AppHost.type(add, R.id.user_phone_et, "13900000001");
        AppHost.click(add, R.id.user_address_tv);
        AppHost.pick(0, 0, 1);
        AppHost.type(add, R.id.details_address_et, "1号楼101");
        AppHost.click(add, R.id.add_address_tv);
        AppHost.tapInDialog("确认");
        assertEquals("添加成功", AppHost.toast());
        assertTrue(AppHost.shows(main).contains("\"收货地址：北京市北京市西城区1号楼101\""));

        AppHost.tap(main, "编辑");
        Activity edit = AppHost.follow(main);
        AppHost.type(edit, R.id.details_address_et, "2号楼202");
        AppHost.click(edit, R.id.add_address_tv);
        AppHost.tapInDialog("确认");
        assertEquals("修改成功", AppHost.toast());
        assertTrue(AppHost.shows(main).contains("\"收货地址：北京市北京市西城区2号楼202\""));
        AppHost.tap(main, "删除");
        AppHost.tapInDialog("确认");
        assertTrue(!AppHost.shows(main).contains("2号楼202"));

        AppHost.tap(main, "发票");
        clickNth(main, R.id.add_address_tv, 1);
        add = AppHost.follow(main);
        AppHost.type(add, R.id.company_unit_et, "阳光公司");
        AppHost.type(add, R.id.company_number_et, "91310000");
        AppHost.type(add, R.id.company_address_et, "人民路1号");
        AppHost.type(add, R.id.company_tell_et, "021-1234");
        AppHost.type(add, R.id.company_back_et, "工商银行");
        AppHost.type(add, R.id.company_account_et, "6222");
        AppHost.click(add, R.id.add_address_tv);
        AppHost.tapInDialog("确认");
        assertEquals("添加成功", AppHost.toast());
        assertTrue(AppHost.shows(main).contains("\"单位名称：阳光公司\""));
        AppHost.tap(main, "删除");
        AppHost.tapInDialog("确认");
        assertTrue(!AppHost.shows(main).contains("阳光公司"));
    }

    /** the order list page of the shopping tab's fresh orders, and the first order in it opened */
    private static Activity openOrder(MainActivity main, String page, int status) throws Exception {
        AppHost.click(main, R.id.ll_shopping);
        AppHost.tap(main, "生鲜订单");
        AppHost.tap(main, page);
        AppHost.tap(main, "订单号：" + orders(status).get(0).getAsJsonObject().get("id").getAsString());
        return AppHost.follow(main);
    }

    /** Order lists by state: an unpaid order cancelled; a paid one received, evaluated, then a return applied for. */
    @Test
    public void orderLifecycle() throws Exception {
        Activity order = cartToSureOrder();
        placePickUpOrder(order);
        int unpaid = orders(1).size();
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        Activity details = openOrder(main, "待付款", 1);
        AppHost.click(details, R.id.one_tv);
        AppHost.tapInDialog("确认");
        assertEquals("取消订单成功", AppHost.toast());
        assertEquals(unpaid - 1, orders(1).size());

        billing.Billing.answerPaidForTest(true);
        order = cartToSureOrder();
        placePickUpOrder(order);
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        details = openOrder(main, "待收货", 2);
        AppHost.click(details, R.id.two_tv);
        AppHost.tapInDialog("确认");
        assertEquals("确认收货成功", AppHost.toast());
        assertEquals(1, orders(3).size());

        main = (MainActivity) AppHost.start(AppHost.intent(null));
        details = openOrder(main, "待评价", 3);
        AppHost.click(details, R.id.two_tv);
        Activity evaluate = AppHost.follow(details);
        AppHost.click(evaluate, R.id.sure_tv);
        assertEquals("请填写内容", AppHost.toast());
        AppHost.type(evaluate, R.id.content_et, "很新鲜");
        AppHost.pickPicture(evaluate);
        AppHost.click(evaluate, R.id.sure_tv);
        assertEquals(0, orders(3).size());
        assertEquals(1, orders(4).size());

        main = (MainActivity) AppHost.start(AppHost.intent(null));
        details = openOrder(main, "已完成", 4);
        AppHost.click(details, R.id.two_tv);
        Activity back = AppHost.follow(details);
        AppHost.type(back, R.id.content_et, "不想要了");
        AppHost.pickPicture(back);
        AppHost.click(back, R.id.sure_tv);
        assertEquals(0, orders(4).size());
        assertEquals(1, orders(5).size());
    }

    /** Sure order delivered home: the address and the invoice picked from the user's own lists go with the order. */
    @Test
    public void sureOrderTakesPickedAddressAndInvoice() throws Exception {
        backend.Backend.insertForTest("addresses", AppHost.record("user_id", "1", "name", "赵六", "mobile", "13900000006",
                "provincename", "北京市", "cityname", "北京市", "areaname", "西城区", "address", "3号楼"));
        backend.Backend.insertForTest("invoices", AppHost.record("user_id", "1", "companyname", "赵氏公司", "taxpayercode", "9131"));
        Activity order = cartToSureOrder();
        AppHost.click(order, R.id.logistics_tv);
        AppHost.pick(0);
        AppHost.click(order, R.id.sure_pay_tv);
        assertEquals("请选择收货地址", AppHost.toast());
        AppHost.click(order, R.id.select_address_lay);
        AppHost.tap(AppHost.follow(order), "姓名：赵六");
        AppHost.click(order, R.id.address_default_sw);
        AppHost.click(order, R.id.sure_pay_tv);
        assertEquals("请选择开票单位", AppHost.toast());
        AppHost.click(order, R.id.invoice_tv);
        AppHost.tap(AppHost.follow(order), "单位名称：赵氏公司");
        AppHost.click(order, R.id.pay_type_tv);
        AppHost.pick(0);
        AppHost.click(order, R.id.sure_pay_tv);
        AppHost.tapInDialog("确认");
        assertEquals("支付失败！", AppHost.toast());
        com.google.gson.JsonObject placed = orders(1).get(0).getAsJsonObject();
        assertEquals("赵氏公司", placed.has("invoiceid") ? companyOf(placed.get("invoiceid").getAsString()) : null);
        assertTrue(placed.get("address").getAsString().length() > 0);
    }

    /** the company of the user's invoice with the id */
    private static String companyOf(String invoiceId) {
        for (com.google.gson.JsonElement invoice : ApiClient.getInstance().getRetrofit().create(Api.class)
                .invoiceList(1, 20, "1", 3).blockingFirst().getData().getList()) {
            if (invoice.getAsJsonObject().get("id").getAsString().equals(invoiceId)) {
                return invoice.getAsJsonObject().get("companyname").getAsString();
            }
        }
        return null;
    }
}
