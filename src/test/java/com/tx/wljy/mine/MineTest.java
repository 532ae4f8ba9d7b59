package com.tx.wljy.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tx.wljy.R;
import com.tx.wljy.activity.LoginActivity;
import com.tx.wljy.activity.MainActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.CacheManager;

import launcher.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab, from the app's start: MainActivity, then the mine tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Runs once for the class, so all tests share these rows.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
        backend.Backend.insertForTest("users", AppHost.record("user_id", "800", "id", "800", "username", "sy800", "mobile", "13600000800",
                "password", "123456", "nickname", "周九", "avatar", "", "realname", false));
        backend.Backend.insertForTest("businesses", AppHost.record("id", "310", "type", 1, "name", "绿城物业", "login", "wy310"));
        backend.Backend.insertForTest("businesses", AppHost.record("id", "311", "type", 1, "name", "蓝天物业"));
        // 蓝天物业 (311) is already collected for user_id 1 before any test, so it is older than 绿城物业
        // (310), which is collected during the test.
        backend.Backend.insertForTest("collections", AppHost.record("user_id", "1", "aid", "311", "type", 1));
    }

    /** signs the user in, starts the app and opens the mine tab */
    static MainActivity mineTab(String user, String password) throws Exception {
        AppHost.signIn(user, password);
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "我的");
        return main;
    }

    /** picks the three ID pictures (back, front, in hand) and a picture for the form's grid */
    static void pictures(Activity form) throws Exception {
        // Back, front, in hand, in that order; the last call with no label fills the form's grid.
        for (String side : new String[]{"身份证反面照", "身份证正面照", "手持证件合影照"}) {
            AppHost.pickPicture(form, side);
        }
        AppHost.pickPicture(form);
    }

    /** agrees to the protocol, submits and pays the price by Alipay: the payment stand-in leaves it unpaid */
    static void payUnpaid(Activity form, String price) {
        AppHost.click(form, R.id.select_cb);
        AppHost.tap(form, "提交");
        AppHost.tapInDialog("确认");
        // The payment dialog must show the price with ¥ in front.
        assertTrue(AppHost.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("\"¥" + price + "\""));
        AppHost.tapInDialog("支付宝支付");
        AppHost.tapInDialog("确认");
        assertEquals("支付失败！", AppHost.toast());
        // The logged order amount has one decimal: a price of "400" must log 400.0.
        assertEquals(price + ".0", AppHost.logged("Alipay order: .*total_amount=([\\d.]+)")); // charged what the sheet asks
    }

    /** The mine tab shows its entries by name; log out: the user store is cleared and the app goes to the login screen. */
    @Test
    public void logOutClearsUserAndOpensLogin() throws Exception {
        MainActivity main = mineTab("admin", "123456");
        String shown = AppHost.shows(main);
        for (String entry : new String[]{"个人资料", "我的收藏", "实名认证", "申请成为商家", "设置", "关于我们", "退出登录", "广告"}) {
            assertTrue(entry + " in\n" + shown, shown.contains("\"" + entry + "\""));
        }
        AppHost.tap(main, "退出登录");
        // The confirming dialog button has the same label as the row.
        AppHost.tapInDialog("退出登录");
        assertEquals(LoginActivity.class.getName(), AppHost.follow(main).getClass().getName());
        // After logout the user has no id and the stored token is empty.
        assertNull(AppUtils.getInstance().getUserInfo().getUser_id());
        assertEquals("", CacheManager.getInstance().getUserToken());
    }

    /** My info: a new nickname, signature and avatar reach the backend and show again when the screen reopens. */
    @Test
    public void myInfoEditedAndShownAgain() throws Exception {
        MainActivity main = mineTab("13800000000", "123456");
        AppHost.tap(main, "个人资料");
        Activity info = AppHost.follow(main);
        // The nickname is cleared first so that saving is refused.
        AppHost.type(info, R.id.nickname_et, "");
        AppHost.tap(info, "保存");
        assertEquals("请输入昵称", AppHost.toast());
        AppHost.type(info, R.id.nickname_et, "老王");
        AppHost.type(info, R.id.mine_sign_et, "你好");
        AppHost.tap(info, "保存");
        assertEquals("修改成功", AppHost.toast());

        AppHost.tap(main, "个人资料");
        info = AppHost.follow(main);
        assertTrue(AppHost.shows(info).contains("\"老王\""));
        AppHost.pickPicture(info, "头像");
        assertEquals("上传成功", AppHost.toast());
        // Each signIn here reads the user back from the backend again.
        assertEquals("老王", AppHost.signIn("admin", "123456").getNickname());
        assertTrue(AppHost.signIn("admin", "123456").getAvatar().contains("/uploads/"));
    }

    /** About: platform protocols, the list from the backend, an item opening its page; the site's page; the backend serves both. */
    @Test
    public void platformProtocolOpensItsPage() throws Exception {
        MainActivity main = mineTab("admin", "123456");
        AppHost.tap(main, "关于我们");
        Activity about = AppHost.follow(main);
        AppHost.tap(about, "平台协议");
        Activity protocols = AppHost.follow(about);
        AppHost.tap(protocols, "用户服务协议");
        Activity page = AppHost.follow(protocols);
        assertTrue(AppHost.shows(page).contains("\"用户服务协议\""));
        assertTrue(AppHost.page(page).contains("使用社云即表示同意本协议。"));
        AppHost.tap(about, "社云官网");
        assertTrue(AppHost.page(AppHost.follow(about)).contains("社区服务一站办理"));
    }

    /** Fresh-service account application: its tab's tip, the form's notice and agreement; an empty name refused; filled with its pictures and paid by Alipay, the payment stand-in's unpaid answer shows 支付失败 and the backend holds the application unpaid. */
    @Test
    public void freshAccountApplicationLeftUnpaid() throws Exception {
        MainActivity main = mineTab("admin", "123456");
        AppHost.tap(main, "申请成为商家");
        Activity apply = AppHost.follow(main);
        AppHost.tap(apply, "生鲜");
        assertTrue(AppHost.shows(apply).contains("开通生鲜服务平台账号后可发布服务"));
        AppHost.tap(apply, "开通生鲜服务平台账号");
        Activity form = AppHost.follow(apply);
        // The notice dialog opens together with the form and is confirmed before any field is
        // filled.
        assertTrue(AppHost.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审核通过后开通账号"));
        AppHost.tapInDialog("确认");
        AppHost.tap(form, "提交");
        assertEquals("请输入生鲜服务平台名称", AppHost.toast());
        AppHost.type(form, R.id.shopname_et, "王五生鲜");
        AppHost.type(form, R.id.name_et, "王五");
        AppHost.type(form, R.id.idcard_et, "110101199001011234");
        AppHost.type(form, R.id.phone_et, "13900000005");
        AppHost.type(form, R.id.email_et, "ww@example.com");
        AppHost.tap(form, "请选择所在区域");
        AppHost.pick(0, 0, 1);
        AppHost.type(form, R.id.streetaddress_et, "人民路2号");
        AppHost.type(form, R.id.maininformation_et, "蔬菜水果");
        pictures(form);
        AppHost.tap(form, "提交");
        // Every field is filled at this point, so only the unticked agreement is refused.
        assertEquals("请阅读授权协议，并点击选中", AppHost.toast());
        // Opening the agreement page does not tick the box; payUnpaid ticks it.
        AppHost.tap(form, "《用户申请授权协议》");
        assertTrue(AppHost.page(AppHost.follow(form)).contains("资料只用于审核"));
        payUnpaid(form, "400");
    }

    /** Real-name authentication: name, ID number and the three ID pictures submitted; the mine tab then shows it under review. */
    @Test
    public void authenticationUnderReview() throws Exception {
        MainActivity main = mineTab("sy800", "123456");
        assertTrue(AppHost.shows(main).contains("\"未认证\""));
        AppHost.tap(main, "实名认证");
        Activity form = AppHost.follow(main);
        AppHost.tap(form, "《用户实名认证协议》");
        assertTrue(AppHost.page(AppHost.follow(form)).contains("实名认证的证件照片只用于核对身份。"));
        AppHost.tap(form, "提交");
        assertEquals("请输入真实姓名", AppHost.toast());
        AppHost.type(form, R.id.name_et, "周九");
        AppHost.type(form, R.id.number_et, "110101199001011234");
        for (String side : new String[]{"身份证反面照", "身份证正面照", "手持证件合影照"}) {
            AppHost.pickPicture(form, side);
        }
        AppHost.click(form, R.id.select_cb);
        AppHost.tap(form, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("提交成功", AppHost.toast());
        // The tab is opened again so it shows the new status.
        main = mineTab("sy800", "123456");
        assertTrue(AppHost.shows(main).contains("\"审核中\""));
    }

    /** taps the label in the row of the screen's first list that shows the text */
    private static void tapInRow(Activity screen, String text, String label) {
        // Only the first RecyclerView in the window is searched, and only the rows that are laid
        // out.
        android.support.v7.widget.RecyclerView list = AppHost.first(screen.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.shows(list.getChildAt(i)).contains("\"" + text + "\"")) {
                AppHost.tap(list.getChildAt(i), label);
                return;
            }
        }
        // Fails when no laid-out row shows the text.
        throw new AssertionError(text + " not listed");
    }

    /** My collections: a property collected from its services page is listed under 物业 first; an older one pinned comes first; removed, it is gone. */
    @Test
    public void collectedPropertyListedAndRemoved() throws Exception {
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.qrCode("{\"app_key\":\"com.sheyun\",\"id\":\"310\",\"type\":1}");
        AppHost.click(main, R.id.zxing_iv);
        AppHost.answer(main);
        // This collects the property just scanned, 310.
        AppHost.click(main, R.id.collection_iv);
        assertEquals("收藏成功！", AppHost.toast());
        AppHost.tap(main, "我的");
        AppHost.tap(main, "我的收藏");
        Activity collections = AppHost.follow(main);
        String shown = AppHost.shows(collections);
        // The > 0 check is needed because a missing 绿城物业 (-1) would also pass the < comparison.
        assertTrue(shown, shown.indexOf("\"绿城物业\"") < shown.indexOf("\"蓝天物业\"") && shown.indexOf("\"绿城物业\"") > 0);
        tapInRow(collections, "蓝天物业", "操作");
        AppHost.tapInDialog("置顶");
        assertEquals("操作成功", AppHost.toast());
        shown = AppHost.shows(collections);
        assertTrue(shown, shown.indexOf("\"蓝天物业\"") < shown.indexOf("\"绿城物业\""));
        tapInRow(collections, "绿城物业", "操作");
        AppHost.tapInDialog("取消收藏");
        assertTrue(!AppHost.shows(collections).contains("绿城物业"));
    }

    /** Advertising: the advertising form refused without a unit name, then sent with its place, dates and area; the service-provider form paid by Alipay is left unpaid. */
    @Test
    public void advertisingSubmittedAndCooperationLeftUnpaid() throws Exception {
        MainActivity main = mineTab("admin", "123456");
        AppHost.tap(main, "广告");
        Activity adv = AppHost.follow(main);
        assertTrue(AppHost.shows(adv).contains("在社云首页、社区和服务页投放广告"));
        AppHost.tap(adv, "开始广告合作");
        Activity form = AppHost.follow(adv);
        AppHost.tapInDialog("确认");
        AppHost.tap(form, "提交");
        assertEquals("请输入单位名称", AppHost.toast());
        AppHost.type(form, R.id.company_name_et, "王五商贸");
        AppHost.tap(form, "单位区域");
        AppHost.pick(0, 0, 1);
        AppHost.type(form, R.id.company_streetaddress_et, "人民路2号");
        AppHost.type(form, R.id.name_et, "王五");
        AppHost.type(form, R.id.phone_et, "13900000005");
        AppHost.type(form, R.id.email_et, "ww@example.com");
        AppHost.tap(form, "广告类型");
        // pick(2) takes the third ad type.
        AppHost.pick(2);
        AppHost.tap(form, "投放开始时间");
        AppHost.pick();
        AppHost.tap(form, "投放结束时间");
        AppHost.pick();
        AppHost.tap(form, "服务顶部广告05号位置");
        AppHost.tap(form, "提交");
        // With every other field set, the delivery area is the field still missing.
        assertEquals("请选择投放区域", AppHost.toast());
        AppHost.tap(form, "投放区域");
        AppHost.pick(0, 0, 1);
        // wy310 is the login of business 310.
        AppHost.type(form, R.id.account_et, "wy310");
        // This form's agreement is ticked by its text rather than select_cb.
        AppHost.tap(form, "我已阅读并同意");
        AppHost.tap(form, "提交");
        AppHost.tapInDialog("确认");
        assertTrue(AppHost.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("广告需求已经成功提交"));

        AppHost.tap(adv, "服务商合作");
        assertTrue(AppHost.shows(adv).contains("成为社云区域服务商"));
        AppHost.tap(adv, "申请服务商合作");
        form = AppHost.follow(adv);
        AppHost.tapInDialog("确认");
        AppHost.tap(form, "请选择代理区域");
        AppHost.pick(0, 0, 1);
        AppHost.type(form, R.id.company_name_et, "王五商贸");
        AppHost.type(form, R.id.name_et, "王五");
        AppHost.type(form, R.id.idcard_et, "110101199001011234");
        AppHost.type(form, R.id.phone_et, "13900000005");
        AppHost.type(form, R.id.email_et, "ww@example.com");
        AppHost.tap(form, "请选择单位区域");
        AppHost.pick(0, 0, 1);
        AppHost.type(form, R.id.company_streetaddress_et, "人民路2号");
        AppHost.tap(form, "提交");
        // The first picture asked for is the front, although pictures() picks the back first.
        assertEquals("请上传身份证正面照", AppHost.toast());
        pictures(form);
        payUnpaid(form, "800");
    }

    /** Owner account application: a field left empty is named by its hint; the first owner's three pictures are required; paid by Alipay it is left unpaid. */
    @Test
    public void ownerAccountApplicationLeftUnpaid() throws Exception {
        MainActivity main = mineTab("admin", "123456");
        AppHost.tap(main, "申请成为商家");
        Activity apply = AppHost.follow(main);
        AppHost.tap(apply, "业主物业");
        AppHost.tap(apply, "联合开通业主服务/物业服务平台账号");
        Activity form = AppHost.follow(apply);
        AppHost.tap(form, "提交并支付");
        assertEquals("物业名称不能为空", AppHost.toast());
        int[] fields = {R.id.shopname_et, R.id.community_name_et, R.id.owner_name_et, R.id.admin_name_et, R.id.admin_tell_et,
                R.id.admin_id_et, R.id.streetaddress_et, R.id.person_name_et1, R.id.id_number_et1, R.id.person_mobile_et1, R.id.house_num_et1};
        for (int field : fields) {
            // Each field gets "幸福里" plus its resource id, so every value differs.
            AppHost.type(form, field, "幸福里" + field);
        }
        AppHost.tap(form, "所在区域");
        AppHost.pick(0, 0, 1);
        AppHost.tap(form, "提交并支付");
        assertEquals("请上传第一位业主的证件照", AppHost.toast());
        for (int side : new int[]{R.id.document_behind_lay1, R.id.document_front_lay1, R.id.gesture_left_hand_lay1}) {
            // Queues one picture; the click on the layout opens the picker, and answer returns the
            // picture to the form.
            AppHost.pictures(1);
            AppHost.click(form, side);
            AppHost.answer(form);
        }
        AppHost.click(form, R.id.select_cb);
        AppHost.tap(form, "提交并支付");
        // pick(0) chooses the first payment method in the sheet.
        AppHost.pick(0);
        assertEquals("支付失败！", AppHost.toast());
    }
}
