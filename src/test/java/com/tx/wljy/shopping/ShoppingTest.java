package com.tx.wljy.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.tx.wljy.R;
import com.tx.wljy.activity.MainActivity;
import com.tx.wljy.home.FreshTest;
import com.tx.wljy.shopping.fragment.FreshOrderFragment;
import com.tx.wljy.shopping.fragment.InvoiceListFragment;
import com.tx.wljy.shopping.fragment.ShoppingFragment;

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
        backend.Backend.insertForTest("users", AppHost.record("user_id", "900", "id", "900", "username", "sy900", "mobile", "13600000900",
                "password", "123456", "nickname", "钱一", "avatar", ""));
        backend.Backend.insertForTest("addresses", AppHost.record("user_id", "900", "name", "钱一", "mobile", "13600000900", "address", "9号楼"));
        backend.Backend.insertForTest("invoices", AppHost.record("user_id", "900", "companyname", "钱氏公司", "taxpayercode", "9139"));
    }

    @After
    public void unpaid() {
        billing.Billing.answerPaidForTest(false);
    }

    private static Api api() {
        return ApiClient.getInstance().getRetrofit().create(Api.class);
    }

    /** the user's fresh orders (ordertype 3) on the tab (1 unpaid, 2 to receive, 3 to evaluate, 4 finished), as the backend holds them */
    private static JsonArray orders(int tab) {
        return api().orderList("1", 1, 20, tab, 3).blockingFirst().getData().getList();
    }

    private static JsonArray addresses(String user) {
        return api().addressList(1, 20, user, 3).blockingFirst().getData().getList();
    }

    private static JsonArray invoices(String user) {
        return api().invoiceList(1, 20, user, 3).blockingFirst().getData().getList();
    }

    /** the field of the record with the id */
    private static String field(JsonArray records, String id, String field) {
        for (com.google.gson.JsonElement record : records) {
            if (record.getAsJsonObject().get("id").getAsString().equals(id)) {
                return record.getAsJsonObject().get(field).getAsString();
            }
        }
        return null;
    }

    /** The fresh shop's goods added, counted down, and taken to the sure order. */
    private static Activity cartToSureOrder(MainActivity shop) throws Exception {
        AppHost.tap(shop, " + ");
        AppHost.tap(shop, " + ");
        assertTrue(AppHost.shows(shop), AppHost.shows(shop).contains("\"¥7.00\""));
        AppHost.tap(shop, " - ");
        assertTrue(AppHost.shows(shop).contains("\"¥3.50\""));
        AppHost.tap(shop, "去结算");
        return AppHost.follow(shop);
    }

    /** a pick-up order placed on the sure order screen and paid by Alipay */
    private static void placePickUpOrder(Activity order) {
        AppHost.tap(order, "请选择物流方式");
        AppHost.pick(1);
        AppHost.tap(order, "请选择支付方式");
        AppHost.pick(0);
        AppHost.tap(order, "确定支付");
        AppHost.tapInDialog("确认");
    }

    /** Sure order: a pick-up order placed and paid by Alipay; the stand-in's unpaid answer leaves it unpaid. An invoice picked and then turned off doesn't go with it. */
    @Test
    public void cartOrderLeftUnpaid() throws Exception {
        backend.Backend.insertForTest("invoices", AppHost.record("user_id", "1", "companyname", "孙氏公司", "taxpayercode", "9132"));
        Activity order = cartToSureOrder(FreshTest.freshShop("admin"));
        AppHost.tap(order, "确定支付");
        assertEquals("请选择物流方式", AppHost.toast());
        AppHost.click(order, R.id.address_default_sw);
        AppHost.tap(order, "请选择开票单位");
        AppHost.tap(AppHost.follow(order), "单位名称：孙氏公司");
        AppHost.click(order, R.id.address_default_sw);
        int unpaidBefore = orders(1).size();
        placePickUpOrder(order);
        assertEquals("支付失败！", AppHost.toast());
        assertEquals(unpaidBefore + 1, orders(1).size());
        assertEquals("", orders(1).get(0).getAsJsonObject().get("invoiceid").getAsString());
    }

    /** the current item of the pager in the fragment's view */
    private static int page(MainActivity main, Class<?> fragment) {
        return ((ViewPager) AppHost.fragment(main, fragment).getView().findViewById(R.id.viewPager)).getCurrentItem();
    }

    /** The same order paid: the order moves to paid, and the shopping tab, left on 管理, turns to the fresh orders. */
    @Test
    public void cartOrderPaid() throws Exception {
        billing.Billing.answerPaidForTest(true);
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "商城");
        AppHost.tap(main, "管理");
        assertEquals(3, page(main, ShoppingFragment.class));
        Activity order = cartToSureOrder(FreshTest.freshShop(main));
        int paidBefore = orders(2).size();
        placePickUpOrder(order);
        assertEquals("支付成功！", AppHost.toast());
        assertEquals(paidBefore + 1, orders(2).size());
        main.onBackPressed(); // out of the shop, back to the tabs
        AppHost.tap(main, "商城");
        assertEquals(0, page(main, ShoppingFragment.class));
    }

    /** Addresses in the manager tab: an empty name refused; added with its region, edited and deleted, each one record of its own; another user's address stays. Invoices: added, listed, deleted. */
    @Test
    public void addressesAndInvoices() throws Exception {
        AppHost.signIn("admin", "123456");
        int before = addresses("1").size();
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "商城");
        AppHost.tap(main, "管理");
        AppHost.tap(main, "添加");
        Activity add = AppHost.follow(main);
        AppHost.tap(add, "提交");
        assertEquals("请输入姓名", AppHost.toast());
        AppHost.type(add, R.id.user_name_et, "王五");
        AppHost.type(add, R.id.user_phone_et, "13900000001");
        AppHost.tap(add, "请选择所在区域");
        AppHost.pick(0, 0, 1);
        AppHost.type(add, R.id.details_address_et, "1号楼101");
        AppHost.tap(add, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("添加成功", AppHost.toast());
        assertTrue(AppHost.shows(main).contains("\"收货地址：北京市北京市西城区1号楼101\""));
        assertEquals(before + 1, addresses("1").size());

        AppHost.tap(main, "编辑");
        Activity edit = AppHost.follow(main);
        AppHost.type(edit, R.id.details_address_et, "2号楼202");
        AppHost.tap(edit, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("修改成功", AppHost.toast());
        assertTrue(AppHost.shows(main).contains("\"收货地址：北京市北京市西城区2号楼202\""));
        assertEquals(before + 1, addresses("1").size());
        assertTrue(!addresses("1").toString().contains("1号楼101"));
        AppHost.tap(main, "删除");
        AppHost.tapInDialog("确认");
        assertTrue(!AppHost.shows(main).contains("2号楼202"));
        assertEquals(before, addresses("1").size());
        assertEquals(1, addresses("900").size());

        AppHost.tap(main, "发票");
        View invoicePage = AppHost.fragment(main, InvoiceListFragment.class).getView();
        AppHost.tap(invoicePage, "添加");
        add = AppHost.follow(main);
        AppHost.type(add, R.id.company_unit_et, "阳光公司");
        AppHost.type(add, R.id.company_number_et, "91310000");
        AppHost.type(add, R.id.company_address_et, "人民路1号");
        AppHost.type(add, R.id.company_tell_et, "021-1234");
        AppHost.type(add, R.id.company_back_et, "工商银行");
        AppHost.type(add, R.id.company_account_et, "6222");
        AppHost.tap(add, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("添加成功", AppHost.toast());
        assertTrue(AppHost.shows(invoicePage).contains("\"单位名称：阳光公司\""));
        AppHost.tap(invoicePage, "删除");
        AppHost.tapInDialog("确认");
        assertTrue(!AppHost.shows(invoicePage).contains("阳光公司"));
        assertTrue(!invoices("1").toString().contains("阳光公司"));
        assertEquals(1, invoices("900").size());
    }

    /** the shopping tab's fresh orders on the tab, as its page shows them */
    private static View orderPage(MainActivity main, String tab) {
        AppHost.tap(main, "商城");
        AppHost.tap(main, "生鲜订单");
        AppHost.tap(main, tab);
        ViewPager pager = AppHost.fragment(main, FreshOrderFragment.class).getView().findViewById(R.id.viewPager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** the shopping tab's fresh orders on the tab, and the newest order there opened */
    private static Activity openOrder(MainActivity main, String tab, int status) throws Exception {
        AppHost.tap(orderPage(main, tab), "订单号：" + orders(status).get(0).getAsJsonObject().get("id").getAsString());
        return AppHost.follow(main);
    }

    /** Order lists by state: an unpaid order's details shown, then cancelled; another left unpaid stays listed while an order of another state changes, and is paid from the list by WeChat; a paid one received, evaluated (its review listed by the shop under its kind), then returned from the finished tab. */
    @Test
    public void orderLifecycle() throws Exception {
        placePickUpOrder(cartToSureOrder(FreshTest.freshShop("admin")));
        int unpaid = orders(1).size();
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        Activity details = openOrder(main, "待付款", 1);
        String shown = AppHost.shows(details);
        assertTrue(shown, shown.contains("\"社区生鲜店\"") && shown.contains("\"青菜\"") && shown.contains("\"预定前往\"")
                && shown.contains("\"" + orders(1).get(0).getAsJsonObject().get("id").getAsString() + "\"") && shown.contains("\"合计：¥3.5\""));
        AppHost.tap(details, "取消订单");
        AppHost.tapInDialog("确认");
        assertEquals("取消订单成功", AppHost.toast());
        assertEquals(unpaid - 1, orders(1).size());

        placePickUpOrder(cartToSureOrder(FreshTest.freshShop("admin")));
        String unpaidId = orders(1).get(0).getAsJsonObject().get("id").getAsString();
        billing.Billing.answerPaidForTest(true);
        placePickUpOrder(cartToSureOrder(FreshTest.freshShop("admin")));
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        details = openOrder(main, "待收货", 2);
        AppHost.tap(details, "确认收货");
        AppHost.tapInDialog("确认");
        assertEquals("确认收货成功", AppHost.toast());
        String id = orders(3).get(0).getAsJsonObject().get("id").getAsString();
        View unpaidPage = orderPage(main, "待付款");
        assertTrue(AppHost.shows(unpaidPage).contains("\"订单号：" + unpaidId + "\""));
        AppHost.tap(unpaidPage, "去支付");
        AppHost.tapInDialog("微信支付");
        AppHost.tapInDialog("确认");
        for (int i = 0; i < 10 && !String.valueOf(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity()).contains("WXPayEntryActivity"); i++) {
            AppHost.settle();
        }
        AppHost.follow(main); // WeChat answers the app's WXPayEntryActivity
        assertEquals("支付成功！", AppHost.toast());
        assertEquals(unpaidId, orders(2).get(0).getAsJsonObject().get("id").getAsString());

        main = (MainActivity) AppHost.start(AppHost.intent(null));
        details = openOrder(main, "待评价", 3);
        AppHost.tap(details, "待评价");
        Activity evaluate = AppHost.follow(details);
        AppHost.tap(evaluate, "提交");
        assertEquals("请填写内容", AppHost.toast());
        ((android.widget.RatingBar) evaluate.findViewById(R.id.rating_bar)).setRating(3);
        AppHost.type(evaluate, R.id.content_et, "送货很快");
        AppHost.pickPicture(evaluate);
        AppHost.tap(evaluate, "提交");
        JsonObject evaluated = orders(3).get(0).getAsJsonObject();
        assertEquals(id + " 1", evaluated.get("id").getAsString() + " " + evaluated.get("iscomment").getAsString());
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        assertTrue(!openOrder(main, "待评价", 3).findViewById(R.id.two_tv).isClickable());
        assertTrue(AppHost.shows(main).contains("\"已评价\""));
        MainActivity shop = FreshTest.freshShop("sy900");
        AppHost.tap(shop, "视频");
        AppHost.tap(shop, "查看评价");
        Activity reviews = AppHost.follow(shop);
        AppHost.tap(reviews, "中评");
        shown = AppHost.shows(reviews);
        assertTrue(shown, shown.contains("\"送货很快\"") && !shown.contains("菜很新鲜"));

        AppHost.signIn("admin", "123456");
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        details = openOrder(main, "已完成", 4);
        AppHost.tap(details, "退货退款");
        Activity back = AppHost.follow(details);
        AppHost.type(back, R.id.content_et, "不想要了");
        AppHost.tap(back, "提交"); // no picture: sent as it is
        JsonObject returned = orders(4).get(0).getAsJsonObject();
        assertEquals(id + " 5", returned.get("id").getAsString() + " " + returned.get("status").getAsString());
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        assertTrue(AppHost.shows(openOrder(main, "已完成", 4)).contains("\"退款中\""));
    }

    /** Sure order delivered at once (实时配送, with the shop's delivery fee): the address and the invoice picked from the user's own lists go with the order, and its details show them with the delivery fee and the total to the cent. */
    @Test
    public void sureOrderTakesPickedAddressAndInvoice() throws Exception {
        backend.Backend.insertForTest("addresses", AppHost.record("user_id", "1", "name", "赵六", "mobile", "13900000006",
                "provincename", "北京市", "cityname", "北京市", "areaname", "西城区", "address", "3号楼"));
        backend.Backend.insertForTest("invoices", AppHost.record("user_id", "1", "companyname", "赵氏公司", "taxpayercode", "9131"));
        backend.Backend.insertForTest("businesses", AppHost.record("id", "120", "type", 3, "name", "东门果蔬店", "shopname", "东门果蔬店",
                "send_cost", "3.15", "lat", "0", "lng", "0"));
        backend.Backend.insertForTest("goodsGroups", AppHost.record("shop_id", "120", "title", "蔬菜", "list", java.util.Collections.singletonList(
                AppHost.record("id", "221", "title", "茄子", "sell_price", 6.85, "Stock", 50, "limit_num", 0, "Isrestrictions", 0, "UnitAtr", "斤", "cover", ""))));
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        FreshTest.freshShop(main, "果蔬", "东门果蔬店");
        AppHost.tap(main, " + ");
        AppHost.tap(main, " + ");
        AppHost.tap(main, "去结算");
        Activity order = AppHost.follow(main);
        AppHost.tap(order, "请选择物流方式");
        AppHost.pick(2);
        AppHost.tap(order, "确定支付");
        assertEquals("请选择收货地址", AppHost.toast());
        AppHost.tap(order, "请选择收货地址");
        AppHost.tap(AppHost.follow(order), "姓名：赵六");
        AppHost.click(order, R.id.address_default_sw);
        AppHost.tap(order, "确定支付");
        assertEquals("请选择开票单位", AppHost.toast());
        AppHost.tap(order, "请选择开票单位");
        AppHost.tap(AppHost.follow(order), "单位名称：赵氏公司");
        AppHost.tap(order, "请选择支付方式");
        AppHost.pick(0);
        assertTrue(AppHost.shows(order).contains("\"支付金额：¥16.85\""));
        AppHost.tap(order, "确定支付");
        AppHost.tapInDialog("确认");
        assertEquals("支付失败！", AppHost.toast());
        JsonObject placed = orders(1).get(0).getAsJsonObject();
        assertEquals("16.85", placed.get("pay_money").getAsString());
        assertEquals("赵氏公司", field(invoices("1"), placed.get("invoiceid").getAsString(), "companyname"));
        assertEquals("赵六", field(addresses("1"), placed.get("address").getAsString(), "name"));
        Activity details = openOrder((MainActivity) AppHost.start(AppHost.intent(null)), "待付款", 1);
        String shown = AppHost.shows(details);
        assertTrue(shown, shown.contains("\"赵六\"") && shown.contains("\"北京市北京市西城区3号楼\"") && shown.contains("\"赵氏公司\"")
                && shown.contains("¥3.15\"") && shown.contains("\"合计：¥16.85\""));
        AppHost.tap(details, "取消订单"); // the bar below the fuller details is reached
        AppHost.tapInDialog("确认");
        assertEquals("取消订单成功", AppHost.toast());
    }
}
