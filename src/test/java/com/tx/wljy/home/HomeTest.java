/*
 * Drives the app end to end under Robolectric through AppHost. One backend is seeded once for the
 * class; each test signs in, starts MainActivity and reaches a service screen by scanning a queued
 * QR code, then taps, types and picks as a user would. Results are checked through toasts, the
 * text a screen shows, and records read back through the Retrofit Api. Backend records persist
 * across the class's tests, so records one test adds stay for the others, and some checks take the
 * first list entry as the newest.
 */
package com.tx.wljy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tx.wljy.R;
import com.tx.wljy.activity.MainActivity;
import com.tx.wljy.community.activity.OtherHorizonActivity;

import backend.Backend;
import launcher.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The home tab, from the app's start; what an operator entered is in the backend first. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once for the class, so every test shares these records and anything earlier tests add.
     * The ids tie them together: 300 is the property, 320 the owners' committee and 340 its
     * tender.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
        // User 400 signs in with the same password the helpers use. The search test finds it by
        // part of its nickname, and its username matches the customer service record below.
        Backend.insertForTest("users", AppHost.record("user_id", "400", "id", "400", "username", "sy400", "mobile", "13600000400",
                "password", "123456", "nickname", "张小明", "avatar", ""));
        Backend.insertForTest("businesses", AppHost.record("id", "300", "type", 1, "name", "阳光物业", "login", "wy300"));
        // This notice of property 300 is the one propertyNoticeDetailsAndComment opens by its
        // title.
        Backend.insertForTest("notices", AppHost.record("property_id", "300", "index", "1", "type", 1, "title", "停水通知",
                "content", "周三停水"));
        // The system message that the home feed lists and opens; the test expects its read count
        // to start at 0.
        Backend.insertForTest("messages", AppHost.record("type", 1, "title", "电梯检修"));
        // propertyServiceScreensList expects each title on the module screen at the same position
        // of its own table, so an index or title changed here must be matched there.
        String[][] services = {{"2", "草坪修剪"}, {"5", "消防演练"}, {"9", "停电通知"}, {"13", "装修须知"}, {"12", "物业费标准"}, {"17", "车位租用须知"}};
        for (String[] notice : services) {
            Backend.insertForTest("notices", AppHost.record("property_id", "300", "index", notice[0], "type", 1, "title", notice[1]));
        }
        // The garage figures the garage module screen must show, checked by the free-space caption
        // and its value 8.
        Backend.insertForTest("garages", AppHost.record("property_id", "300", "key1", "车位总数", "val1", "120", "key2", "空余车位", "val2", "8"));
        // Business 320 of type 2 is the owners' committee that ownerServices scans.
        Backend.insertForTest("businesses", AppHost.record("id", "320", "type", 2, "name", "幸福里业委会"));
        // Both audits are for user_id "1", the user id the Api calls below pass when reading the
        // admin's records. User 400 gets none, and the last test expects it to be asked to
        // certify.
        Backend.insertForTest("ownerAuths", AppHost.record("owner_id", "320", "user_id", "1", "audit_status", 2));
        Backend.insertForTest("ownerAuths", AppHost.record("property_id", "300", "user_id", "1", "audit_status", 2));
        // A type 3 notice with no property, which the news test finds under the housing news
        // module.
        Backend.insertForTest("notices", AppHost.record("index", "2", "type", 3, "title", "本市房价走势"));
        // Links customer service to username sy400, so a chat sent to it reaches the account the
        // chat test signs in as next.
        Backend.insertForTest("customerService", AppHost.record("type", 1, "username", "sy400", "nickname", "物业客服小张"));
        // Tender 340 belongs to committee 320 and is open, so bidSentListedAndDetailed can open it
        // by title from the tendering screen.
        Backend.insertForTest("tenders", AppHost.record("id", "340", "owner_id", "320", "status", 1, "title", "小区保洁服务招标",
                "candidate_time", "2026-12-31", "mobile", "13900000009"));
    }

    static MainActivity home() throws Exception {
        return home("admin");
    }

    static MainActivity home(String user) throws Exception {
        // Signs in first, so the MainActivity started next sees that account; every helper below
        // goes through here.
        AppHost.signIn(user, "123456");
        return (MainActivity) AppHost.start(AppHost.intent(null));
    }

    /** the app started, and the property's code scanned on the home tab: its services show */
    static MainActivity propertyServices() throws Exception {
        return propertyServices("admin");
    }

    static MainActivity propertyServices(String user) throws Exception {
        MainActivity main = home(user);
        // qrCode sets what the next scan returns, the click on the scan icon starts the scan, and
        // answer delivers the code to main, so the three must stay in this order. This payload
        // names business 300 as type 1.
        AppHost.qrCode("{\"app_key\":\"com.sheyun\",\"id\":\"300\",\"type\":1}");
        AppHost.click(main, R.id.zxing_iv);
        AppHost.answer(main);
        return main;
    }

    /** the app started, and the owners' committee's code scanned: its services show */
    static MainActivity ownerServices() throws Exception {
        return ownerServices("admin");
    }

    static MainActivity ownerServices(String user) throws Exception {
        MainActivity main = home(user);
        // The same scan sequence, naming business 320 as type 2.
        AppHost.qrCode("{\"app_key\":\"com.sheyun\",\"id\":\"320\",\"type\":2}");
        AppHost.click(main, R.id.zxing_iv);
        AppHost.answer(main);
        return main;
    }

    /** from the property's services: its publishing tab, and the form that the button opens */
    static Activity publishForm(MainActivity main, String button) throws Exception {
        // The publishing tab opens its own activity, which follow returns; the rent and sale
        // section is opened there before the named form button.
        AppHost.tap(main, "认证发布");
        Activity mine = AppHost.follow(main);
        AppHost.tap(mine, "租售发布");
        AppHost.tap(mine, button);
        return AppHost.follow(mine);
    }

    /** Home feed: the system messages from the backend and their list, a message opening its page (a read counted); search by keyword; a scanned user card opens that user. */
    @Test
    public void homeFeedSearchAndScan() throws Exception {
        MainActivity main = home();
        AppHost.click(main, R.id.marquee_view); // the notices flip by: the bar, whichever it shows, opens their list
        Activity ma = AppHost.follow(main);
        String messages = AppHost.shows(ma);
        // (?s) lets .* cross line breaks in the screen dump. The check needs the message title, a
        // read count of 0 and a publish time starting with a four-digit year.
        assertTrue(messages, messages.contains("\"电梯检修\"") && messages.contains("\"阅读量：0\"") && messages.matches("(?s).*\"发布时间：\\d{4}-.*"));
        AppHost.tap(ma, "电梯检修");
        Activity page = AppHost.follow(ma);
        // Opening a message shows it in WebActivity, whose page text must carry the title.
        assertEquals(com.tx.wljy.activity.WebActivity.class, page.getClass());
        assertTrue(AppHost.page(page).contains("电梯检修"));
        // Both screens are closed so the second click opens the list again and reads the count
        // afresh; the one opening above should make it 1.
        page.finish();
        ma.finish();
        AppHost.click(main, R.id.marquee_view);
        assertTrue(AppHost.shows(AppHost.follow(main)).contains("\"阅读量：1\""));

        AppHost.tap(main, "搜索");
        Activity search = AppHost.follow(main);
        // The keyword is part of user 400's nickname, which the results must show in full.
        AppHost.type(search, R.id.search_et, "小明");
        AppHost.click(search, R.id.search_tv);
        assertTrue(AppHost.shows(search), AppHost.shows(search).contains("\"张小明\""));

        AppHost.qrCode("https://example.com/item?type=1"); // a plain code that names a type but is not the app's
        AppHost.click(main, R.id.zxing_iv);
        AppHost.answer(main);
        // A code without the app's JSON is refused with this toast instead of opening anything.
        assertEquals("扫码数据来源不对", AppHost.toast());
        // Type 0 with id 400 is a user card: the next started activity must be
        // OtherHorizonActivity carrying user_id "400".
        AppHost.qrCode("{\"app_key\":\"com.sheyun\",\"id\":\"400\",\"type\":0}");
        AppHost.click(main, R.id.zxing_iv);
        AppHost.answer(main);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(OtherHorizonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("400", next.getStringExtra("user_id"));
    }

    /** Property notices: a scanned property code opens its services; the notice list, its page and a new comment. */
    @Test
    public void propertyNoticeDetailsAndComment() throws Exception {
        MainActivity main = propertyServices();
        AppHost.tap(main, "物业公告");
        Activity notices = AppHost.follow(main);
        AppHost.tap(notices, "停水通知");
        Activity details = AppHost.follow(notices);
        // A comment typed and sent on the notice's page must show there straight away.
        AppHost.type(details, R.id.comment_et, "知道了");
        AppHost.tap(details, "发送");
        assertTrue(AppHost.shows(details).contains("\"知道了\""));
    }

    /** Complaints: an empty one refused; one with a picture submitted, shown under "mine", its details commented on. */
    @Test
    public void complaintSubmittedListedAndCommented() throws Exception {
        MainActivity main = propertyServices();
        AppHost.tap(main, "投诉建议");
        Activity complaints = AppHost.follow(main);
        // Submitting before any text is entered is refused with the content prompt.
        AppHost.tap(complaints, "提交");
        assertEquals("请输入投诉或意见内容", AppHost.toast());
        AppHost.type(complaints, R.id.publish_content_et, "电梯太慢");
        AppHost.pickPicture(complaints);
        AppHost.tap(complaints, "提交");
        assertEquals("提交成功", AppHost.toast());
        AppHost.tap(complaints, "全部");
        AppHost.tap(complaints, "电梯太慢");
        Activity details = AppHost.follow(complaints);
        AppHost.type(details, R.id.comment_content_et, "已安排维修");
        AppHost.tap(details, "发布");
        assertEquals("发布成功", AppHost.toast());
        assertTrue(AppHost.shows(details).contains("\"已安排维修\""));
        // Read back through the Api, taking get(0) as the complaint just made, so the backend list
        // must put the newest first.
        com.google.gson.JsonObject complaint = com.hx.frame.api.ApiClient.getInstance().getRetrofit().create(com.hx.frame.api.Api.class)
                .complaintSuggestionList(1, 20, "300", "1", 1, 1).blockingFirst().getData().getList().get(0).getAsJsonObject();
        // The expected text joins content, view_num and comment_num. The test expects 1 view after
        // the details were opened once, and 1 comment after one was published.
        assertEquals("电梯太慢 1 1", complaint.get("content").getAsString() + " " + complaint.get("view_num").getAsString() + " "
                + complaint.get("comment_num").getAsString());
        details.finish();
        AppHost.tap(complaints.findViewById(R.id.magicIndicator), "投诉建议"); // a second complaint from the same page, without a picture, carries none
        AppHost.type(complaints, R.id.publish_content_et, "楼道灯坏了");
        AppHost.tap(complaints, "提交");
        assertEquals("提交成功", AppHost.toast());
        com.google.gson.JsonObject second = com.hx.frame.api.ApiClient.getInstance().getRetrofit().create(com.hx.frame.api.Api.class)
                .complaintSuggestionList(1, 20, "300", "1", 1, 1).blockingFirst().getData().getList().get(0).getAsJsonObject();
        // An empty JsonArray prints as [], so this reads as the content followed by " []" when no
        // picture went with the second complaint.
        assertEquals("楼道灯坏了 []", second.get("content").getAsString() + " " + second.get("img_ids"));
        AppHost.tap(main, "投诉建议");
        complaints = AppHost.follow(main);
        AppHost.tap(complaints, "我的");
        // A fresh complaints screen's mine tab must show the first complaint's create_time exactly
        // as the backend returns it, in yyyy-MM-dd HH:mm:ss form.
        assertTrue(AppHost.shows(complaints).contains("\"" + complaint.get("create_time").getAsString() + "\""));
        assertTrue(complaint.get("create_time").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    /** Property services: each module's screen lists what the property published for it; the garage screen its figures. */
    @Test
    public void propertyServiceScreensList() throws Exception {
        MainActivity main = propertyServices();
        String[][] modules = {{"清洁绿化", "草坪修剪"}, {"安保消防", "消防演练"}, {"水电气", "停电通知"}, {"装修维修", "装修须知"},
                {"物业费用", "物业费标准"}, {"车库管理", "车位租用须知"}};
        // Each module is opened from main in turn; the failure message carries the module name and
        // the whole dump.
        for (String[] module : modules) {
            AppHost.tap(main, module[0]);
            String shown = AppHost.shows(AppHost.follow(main));
            assertTrue(module[0] + ":\n" + shown, shown.contains("\"" + module[1] + "\""));
            // Only the garage module also shows the garage figures seeded for property 300.
            if (module[0].equals("车库管理")) {
                assertTrue(shown.contains("\"空余车位\"") && shown.contains("\"8\""));
            }
        }
    }

    /** Rent and sale: a parking space put up for sale from the property's publishing tab, with a picture; it shows in the sale list (with a parking space's captions) and under publication management, where it is deleted. */
    @Test
    public void parkingSpacePublishedAndListed() throws Exception {
        MainActivity main = propertyServices();
        Activity publish = publishForm(main, "车位出售");
        // Validation runs field by field: an empty form stops at the title, and with title and
        // floor filled it stops at the price.
        AppHost.tap(publish, "提交");
        assertEquals("请输入标题信息", AppHost.toast());
        AppHost.type(publish, R.id.title_et, "地下车位出售");
        AppHost.type(publish, R.id.garage_floor_et, "B1");
        AppHost.tap(publish, "提交");
        assertEquals("请输入出售价格(单位：万/个)", AppHost.toast());
        AppHost.type(publish, R.id.selling_price_et, "8");
        AppHost.type(publish, R.id.car_number_et, "A-018");
        AppHost.type(publish, R.id.property_et, "70");
        AppHost.type(publish, R.id.built_area_et, "12");
        // The build time is chosen through a picker, not typed.
        AppHost.tap(publish, "请选择建筑时间");
        AppHost.pick();
        AppHost.type(publish, R.id.payment_requirements_et, "全款");
        AppHost.type(publish, R.id.tell_et, "13900000003");
        AppHost.type(publish, R.id.time_slot_et, "全天");
        AppHost.type(publish, R.id.describe_et, "近电梯");
        AppHost.pickPicture(publish);
        AppHost.tap(publish, "提交");
        // Submitting asks for confirmation before publishing.
        AppHost.tapInDialog("确认");
        assertEquals("发布成功", AppHost.toast());

        AppHost.tap(main, "房屋租售");
        Activity lists = AppHost.follow(main);
        AppHost.tap(lists, "车位出售");
        String shown = AppHost.shows(lists);
        // The number caption joins floor and number, so B1 and A-018 give B1A-018; area 12 shows
        // with ㎡ and price 8 with 万/个.
        assertTrue(shown, shown.contains("\"车位面积：12㎡\"") && shown.contains("\"车位编号：B1A-018\"") && shown.contains("\"8万/个\""));
        AppHost.tap(lists, "地下车位出售");
        assertTrue(AppHost.shows(AppHost.follow(lists)).contains("\"8万/个\""));

        AppHost.tap(main, "认证发布");
        Activity mine = AppHost.follow(main);
        AppHost.tap(mine, "发布管理");
        assertTrue(AppHost.shows(mine).contains("\"车位面积：12㎡\""));
        // Taking it down removes it from the sale list. Putting it back up flips its button to
        // take-down again, and delete removes it from management.
        AppHost.tap(mine, "下架");
        AppHost.tapInDialog("确认");
        AppHost.tap(main, "房屋租售");
        lists = AppHost.follow(main);
        AppHost.tap(lists, "车位出售");
        assertTrue(!AppHost.shows(lists).contains("地下车位出售"));
        AppHost.tap(main, "认证发布");
        mine = AppHost.follow(main);
        AppHost.tap(mine, "发布管理");
        AppHost.tap(mine, "上架");
        AppHost.tapInDialog("确认");
        assertTrue(AppHost.shows(mine).contains("\"下架\""));
        AppHost.tap(mine, "删除");
        AppHost.tapInDialog("确认");
        assertTrue(!AppHost.shows(mine).contains("车位面积：12㎡"));
    }

    /** Rent and sale: a house put up for sale with its details and a picture; it shows in the sale list, and its details show what was entered; its picture opens big. */
    @Test
    public void houseForSalePublishedAndDetailed() throws Exception {
        MainActivity main = propertyServices();
        Activity publish = publishForm(main, "房屋出售");
        AppHost.type(publish, R.id.title_et, "幸福里三居室");
        // With only the title filled, the first refusal is the missing house type.
        AppHost.tap(publish, "提交");
        assertEquals("请选择房屋户型", AppHost.toast());
        // fields and values are parallel: values[i] is typed into fields[i], so both must keep the
        // same order and length.
        int[] fields = {R.id.house_type_et, R.id.selling_price_et, R.id.payment_requirements_et, R.id.decoration_et, R.id.built_area_et,
                R.id.house_orientation_et, R.id.floor_number_et, R.id.property_et, R.id.tell_et, R.id.time_slot_et, R.id.describe_et};
        String[] values = {"三室两厅", "120", "全款", "精装", "98", "南北", "5楼501", "70", "13900000004", "全天", "近地铁"};
        for (int i = 0; i < fields.length; i++) {
            AppHost.type(publish, fields[i], values[i]);
        }
        // The housing type is picked, not typed; pick(0) takes the first option.
        AppHost.click(publish, R.id.housing_type_et);
        AppHost.pick(0);
        AppHost.tap(publish, "请选择建筑时间");
        AppHost.pick();
        AppHost.tap(publish, "提交");
        // Everything filled but no picture is refused, so at least one picture is required.
        assertEquals("请自少上传1张图片", AppHost.toast());
        AppHost.pickPicture(publish);
        AppHost.tap(publish, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("发布成功", AppHost.toast());

        AppHost.tap(main, "房屋租售");
        Activity lists = AppHost.follow(main);
        AppHost.tap(lists, "幸福里三居室");
        Activity details = AppHost.follow(lists);
        String shown = AppHost.shows(details);
        // The details append units to the typed values: price 120 becomes 120万/套 and area 98
        // becomes 98平米.
        assertTrue(shown, shown.contains("\"120万/套\"") && shown.contains("\"98平米\"") && shown.contains("楼层：5楼501"));
        // Taps the first child of the banner's first child, taken as its first picture; the dialog
        // shown must be BigImageDialog.
        AppHost.tap(((android.view.ViewGroup) ((android.view.ViewGroup) details.findViewById(R.id.top_banner)).getChildAt(0)).getChildAt(0));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.tx.wljy.activity.BigImageDialog);
    }

    /** Owner election: an audited owner applies as a candidate while applications are open (职位 and photo shown as given); when the open round starts, the candidate is numbered and voted for once. */
    @Test
    public void candidateAppliesAndIsVotedFor() throws Exception {
        // Election 330 of committee 320 is added here in status 1, with applications open, and
        // stays in the backend for the rest of the class.
        backend.Backend.insertForTest("elections", AppHost.record("id", "330", "owner_id", "320", "status", 1, "apply_title", "第一届业委会选举报名"));
        MainActivity main = ownerServices();
        AppHost.tap(main, "选举服务");
        Activity election = AppHost.follow(main);
        AppHost.tap(election, "第一届业委会选举报名");
        Activity apply = AppHost.follow(election);
        AppHost.tap(apply, "确认并提交");
        assertEquals("请输入姓名", AppHost.toast());
        // Parallel arrays again; face_tv takes typed text like the edit fields.
        int[] fields = {R.id.name_et, R.id.age_et, R.id.tell_et, R.id.idcard_et, R.id.face_tv, R.id.address_et, R.id.desire_et, R.id.person_infor_et};
        String[] values = {"赵六", "45", "13900000006", "110101198001011234", "群众", "3栋502", "为大家服务", "退休教师"};
        for (int i = 0; i < fields.length; i++) {
            AppHost.type(apply, fields[i], values[i]);
        }
        for (String picker : new String[]{"请选择性别", "请选择学历"}) {
            AppHost.tap(apply, picker);
            AppHost.pick(0);
        }
        AppHost.tap(apply, "请选择职位");
        // pick(1) takes the second position option, which the reopened form must show as 兼职.
        AppHost.pick(1);
        AppHost.tap(apply, "确认并提交");
        // With every field set but no head picture, submission is refused.
        assertEquals("请选择上头像图片", AppHost.toast());
        AppHost.pickPicture(apply, apply.findViewById(R.id.head_iv));
        AppHost.tap(apply, "确认并提交");
        AppHost.tapInDialog("确认");
        assertEquals("提交成功", AppHost.toast());
        AppHost.tap(main, "选举服务");
        election = AppHost.follow(main);
        AppHost.tap(election, "第一届业委会选举报名");
        apply = AppHost.follow(election);
        // Reopening the application loads what was submitted, including the picked position.
        assertTrue(AppHost.shows(apply).contains("\"赵六\"") && AppHost.shows(apply).contains("\"兼职\""));
        com.hx.frame.api.Api api = com.hx.frame.api.ApiClient.getInstance().getRetrofit().create(com.hx.frame.api.Api.class);
        // The stored avatar path contains /uploads/, showing the head picture went up with the
        // form.
        assertTrue(api.ownerElectionApply("320", "1", "330").blockingFirst().getData().getAvatar().contains("/uploads/")); // the form's photo
        // Changing the age and resubmitting through the edit button must succeed; age 46 is
        // checked later on the candidate's page.
        AppHost.type(apply, R.id.age_et, "46");
        AppHost.tap(apply, "修改并提交");
        AppHost.tapInDialog("确认");
        assertEquals("提交成功", AppHost.toast());

        // Reinserts id 330 with status 3, the open round, and candidate_number 1; the rest of the
        // test expects the applicant above to be its candidate.
        backend.Backend.insertForTest("elections", AppHost.record("id", "330", "owner_id", "320", "status", 3, "candidate_title", "业主海选开始",
                "candidate_number", 1));
        AppHost.tap(main, "选举服务");
        election = AppHost.follow(main);
        AppHost.tap(election, "业主海选");
        AppHost.tap(election, "业主海选开始");
        Activity vote = AppHost.follow(election);
        String shown = AppHost.shows(vote);
        // indexOf equal to lastIndexOf means the name occurs once, so the edit above did not list
        // the candidate twice.
        assertTrue(shown, shown.contains("\"姓名：赵六\"") && shown.indexOf("赵六") == shown.lastIndexOf("赵六") && shown.contains("\"兼职/全职：兼职\""));
        assertTrue(api.ownerElectionList(1, 20, "320", "1", "330", 1).blockingFirst().getData().getList().get(0).getAsJsonObject()
                .get("avatar").getAsString().contains("/uploads/")); // the list's photo
        AppHost.tap(vote, "姓名：赵六");
        shown = AppHost.shows(AppHost.follow(vote));
        // The candidate page shows number 1 from the election record and the edited age 46.
        assertTrue(shown, shown.contains("\"参选号：1号\"") && shown.contains("\"46\""));
        // Submitting before selecting anyone is refused even after confirming.
        AppHost.tap(vote, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("请选择您要投票的人", AppHost.toast());
        // A click on the candidate list selects the candidate, and the vote then succeeds.
        AppHost.click(vote, R.id.select_ry);
        AppHost.tap(vote, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("投票成功", AppHost.toast());
        AppHost.tap(election, "业主海选开始");
        vote = AppHost.follow(election);
        // Reopening the round shows one vote, and a second selection is refused because this user
        // has voted.
        assertTrue(AppHost.shows(vote).contains("\"1票\""));
        AppHost.click(vote, R.id.select_ry);
        assertEquals("您已参与投票，不能重复参与哦", AppHost.toast());
    }

    /** Tendering: a bid on the open tender, refused without a name, sent with its papers; it shows among the bidders and in its details with the tender's title. */
    @Test
    public void bidSentListedAndDetailed() throws Exception {
        MainActivity main = ownerServices();
        AppHost.tap(main, "招标服务");
        Activity tendering = AppHost.follow(main);
        AppHost.tap(tendering, "小区保洁服务招标");
        Activity bid = AppHost.follow(tendering);
        // An empty bid is refused at the applicant's name first.
        AppHost.tap(bid, "提交");
        assertEquals("请输入申请人姓名", AppHost.toast());
        // values[i] goes into fields[i]; both arrays must keep the same order.
        int[] fields = {R.id.name_et, R.id.post_et, R.id.tell_et, R.id.qualification_level_et, R.id.corporate_name_et, R.id.credit_code_et,
                R.id.company_address_et, R.id.company_mailbox_et, R.id.describe_et};
        String[] values = {"钱七", "经理", "13900000007", "110101197001011234", "洁净保洁公司", "91110000", "人民路9号", "jj@example.com", "十年经验"};
        for (int i = 0; i < fields.length; i++) {
            AppHost.type(bid, fields[i], values[i]);
        }
        AppHost.pickPicture(bid);
        AppHost.tap(bid, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("提交成功", AppHost.toast());
        // The bidders tab lists the bid under the typed phone number; its details show the company
        // and the tender's title.
        AppHost.tap(tendering, "竞标单位");
        AppHost.tap(tendering, "13900000007");
        String shown = AppHost.shows(AppHost.follow(tendering));
        assertTrue(shown, shown.contains("\"洁净保洁公司\"") && shown.contains("\"小区保洁服务招标\""));
    }

    /** News services list the news of a module; the property's customer service opens a chat whose message reaches the serving user. */
    @Test
    public void newsListedAndCustomerServiceChat() throws Exception {
        MainActivity main = home();
        // News services open a module list, where the type 3 notice seeded above must show.
        AppHost.tap(main, "资讯服务");
        AppHost.tap(main, "房产资讯");
        assertTrue(AppHost.shows(AppHost.follow(main)).contains("\"本市房价走势\""));

        // A fresh MainActivity for the customer service part.
        main = home();
        AppHost.tap(main, "客服服务");
        AppHost.tap(main, "物业客服");
        Activity chat = AppHost.follow(main);
        // The first EditText in the chat window takes the message, found by type rather than id.
        AppHost.first(chat.getWindow().getDecorView(), android.widget.EditText.class).setText("电梯坏了");
        AppHost.tap(chat, "发送");
        // Signing in as user 400, the customer service account, and starting the app again shows
        // the message on its community tab.
        AppHost.signIn("sy400", "123456");
        MainActivity staff = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(staff, "社区");
        assertTrue(AppHost.shows(staff).contains("电梯坏了"));
    }

    /** Owner certification: the house details and the three ID pictures submitted; the property's tab then shows it under review. */
    @Test
    public void ownerCertificationUnderReview() throws Exception {
        // User 400 has no owner audit, so this certification is its first.
        MainActivity main = propertyServices("sy400");
        AppHost.tap(main, "认证发布");
        Activity mine = AppHost.follow(main);
        AppHost.tap(mine, "申请认证");
        Activity apply = AppHost.follow(mine);
        AppHost.tap(apply, "提交");
        // An empty form stops at the owner's name.
        assertEquals("请输入业主姓名", AppHost.toast());
        AppHost.type(apply, R.id.name_et, "王五");
        AppHost.type(apply, R.id.id_number_et, "110101199001011234");
        AppHost.type(apply, R.id.tell_et, "13900000004");
        AppHost.tap(apply, "请选择所在区域");
        // pick(0, 0, 1) sets three picker wheels; the status check at the end expects the joined
        // region text this choice gives.
        AppHost.pick(0, 0, 1);
        AppHost.type(apply, R.id.address_details_et, "人民路");
        AppHost.type(apply, R.id.community_name_et, "阳光小区");
        AppHost.type(apply, R.id.building_unit_et, "3栋1单元");
        AppHost.type(apply, R.id.floor_number_et, "501");
        AppHost.type(apply, R.id.floor_space_et, "90");
        AppHost.tap(apply, "提交");
        // All text filled but no ID pictures is refused.
        assertEquals("请选择上传业主身份证", AppHost.toast());
        for (String side : new String[]{"身份证反面照", "身份证正面照", "手持证件合影照"}) {
            // Each picture goes to the slot found by its caption.
            AppHost.pickPicture(apply, side);
        }
        AppHost.tap(apply, "提交");
        AppHost.tapInDialog("确认");
        assertEquals("提交成功", AppHost.toast());

        AppHost.tap(main, "认证发布");
        String shown = AppHost.shows(AppHost.follow(main));
        // Once submitted, the publishing tab shows the certification as under review with the
        // chosen region.
        assertTrue(shown, shown.contains("\"审核中\"") && shown.contains("\"北京市北京市西城区\""));
    }

    /** Election services ask an owner who never certified to certify first. */
    @Test
    public void electionAsksAnUncertifiedOwnerToCertify() throws Exception {
        // User 400 has no owner audit for committee 320, so the election service stops at the
        // certify prompt.
        MainActivity main = ownerServices("sy400");
        AppHost.tap(main, "选举服务");
        assertEquals("请提交业主认证", AppHost.toast());
    }
}
