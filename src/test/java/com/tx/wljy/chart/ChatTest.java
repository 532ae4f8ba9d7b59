package com.tx.wljy.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tx.wljy.R;
import com.tx.wljy.activity.MainActivity;

import backend.Backend;
import launcher.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Chat between two users of the app, through the RongCloud stand-in and the backend. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
        // Three users around user 1. User 500 follows user 1 only until the chat test follows
        // back. User 600 and user 1 follow each other. User 1 follows user 610, but 610 does not
        // follow back.
        Backend.insertForTest("users", AppHost.record("user_id", "500", "id", "500", "username", "sy500", "mobile", "13600000500",
                "password", "123456", "nickname", "李四", "avatar", "", "rong_token", "rt-sy500"));
        Backend.insertForTest("follows", AppHost.record("user_id", "500", "follow_id", "1"));
        Backend.insertForTest("users", AppHost.record("user_id", "600", "id", "600", "username", "sy600", "mobile", "13600000600",
                "password", "123456", "nickname", "王七", "avatar", "", "rong_token", "rt-sy600"));
        Backend.insertForTest("follows", AppHost.record("user_id", "600", "follow_id", "1"));
        Backend.insertForTest("follows", AppHost.record("user_id", "1", "follow_id", "600"));
        Backend.insertForTest("users", AppHost.record("user_id", "610", "id", "610", "username", "sy610", "mobile", "13600000610",
                "password", "123456", "nickname", "周四", "avatar", "", "rong_token", "rt-sy610"));
        Backend.insertForTest("follows", AppHost.record("user_id", "1", "follow_id", "610"));
    }

    /** A finds B, follows back, and with both following opens the chat and sends; A clears the history (a reopened chat is empty, the conversation stays listed); B's conversation list shows the message under A's name; B's new nickname shows in A's conversation list; A blacklists B there, and B's answer doesn't reach A, not even after B is removed from A's blacklist, which shows B's new nickname. */
    @Test
    public void privateMessageReachesTheOtherUser() throws Exception {
        // The nickname is kept because B's conversation list and the later tap show A under that
        // name.
        String admin = AppHost.signIn("admin", "123456").getNickname();
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "搜索");
        Activity search = AppHost.follow(main);
        AppHost.type(search, R.id.search_et, "李四");
        AppHost.click(search, R.id.search_tv);
        AppHost.tap(search, "李四");
        Activity horizon = AppHost.follow(search);
        // The follow comes first because the chat needs both users following each other, and 500
        // already follows 1.
        AppHost.tap(horizon, "+关注");
        AppHost.tap(horizon, "+聊天");
        Activity chat = AppHost.follow(horizon);
        // The chat input is reached as the first EditText in the window, not by id.
        android.widget.EditText input = AppHost.first(chat.getWindow().getDecorView(), android.widget.EditText.class);
        input.setText("你好，李四");
        AppHost.tap(chat, "发送");
        assertTrue(AppHost.shows(chat).contains("你好，李四"));

        AppHost.click(chat, R.id.rightLayout);
        Activity settings = AppHost.follow(chat);
        AppHost.tap(settings, "清空聊天记录");
        AppHost.tapInDialog("确认");
        AppHost.tap(horizon, "+聊天");
        // Reopening the chat from the horizon must not show the message that was cleared.
        assertTrue(!AppHost.shows(AppHost.follow(horizon)).contains("你好，李四"));

        AppHost.signIn("sy500", "123456");
        MainActivity other = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(other, "社区");
        String shown = AppHost.shows(other);
        // Quoted, so only a shown text equal to A's nickname matches, not a longer text that
        // contains it.
        assertTrue(shown, shown.contains("你好，李四") && shown.contains("\"" + admin + "\""));
        AppHost.tap(other, "我的");
        AppHost.tap(other, "个人资料");
        Activity info = AppHost.follow(other);
        AppHost.type(info, R.id.nickname_et, "李小四");
        AppHost.tap(info, "保存");

        AppHost.signIn("admin", "123456");
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        // Pending work is settled before the conversation list is read, so the list shows B's
        // renamed entry.
        AppHost.settle();
        android.view.View conversations = AppHost.fragment(main, io.rong.imkit.fragment.ConversationListFragment.class).getView();
        shown = AppHost.shows(conversations);
        assertTrue(shown, shown.contains("\"李小四\"")); // the cleared conversation, under B's new name
        AppHost.tap(conversations, "李小四");
        chat = AppHost.follow(main);
        AppHost.click(chat, R.id.rightLayout);
        settings = AppHost.follow(chat);
        AppHost.tap(settings, "加入黑名单");
        AppHost.tapInDialog("确认");
        assertEquals("添加成功", AppHost.toast());

        AppHost.signIn("sy500", "123456");
        other = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(other, "社区");
        AppHost.tap(other, admin);
        chat = AppHost.follow(other);
        AppHost.first(chat.getWindow().getDecorView(), android.widget.EditText.class).setText("在吗");
        AppHost.tap(chat, "发送");

        AppHost.signIn("admin", "123456");
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        assertTrue(!AppHost.shows(main).contains("在吗"));
        AppHost.tap(main, "我的");
        AppHost.tap(main, "设置");
        Activity setting = AppHost.follow(main);
        AppHost.tap(setting, "黑名单");
        Activity blacklist = AppHost.follow(setting);
        // The blacklist shows B under the nickname B saved after the block.
        assertTrue(AppHost.shows(blacklist).contains("\"李小四\""));
        // A long tap on the first text in the list opens the removal dialog.
        AppHost.longTap(AppHost.first(blacklist.findViewById(R.id.lv_black_list), android.widget.TextView.class));
        AppHost.tapInDialog("确认");
        assertTrue(!AppHost.shows(blacklist).contains("李小四"));
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        assertTrue(!AppHost.shows(main).contains("在吗")); // sent during the block, it never arrives
    }

    /** A group made of a selected friend (only those who follow back are offered), with a name and a portrait, opens its group chat for a first message; its details list the member, clear the messages (the group stays listed) and rename it; the member finds it renamed in his group list and quits it. */
    @Test
    public void groupCreatedFromSelectedFriends() throws Exception {
        String shown;
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "群聊");
        AppHost.tap(main, "创建群组");
        Activity select = AppHost.follow(main);
        // 周四 (user 610) is not offered because 610 does not follow user 1 back.
        assertTrue(!AppHost.shows(select).contains("周四"));
        AppHost.tap(select, "王七");
        AppHost.click(select, R.id.rightLayout);
        Activity create = AppHost.follow(select);
        AppHost.type(create, R.id.main_et_create_group_name, "七号楼邻居");
        AppHost.pickPicture(create, create.findViewById(R.id.main_iv_create_group_portrait));
        AppHost.tap(create, "创建");
        Activity group = AppHost.follow(create);
        assertTrue(AppHost.shows(group).contains("\"七号楼邻居\""));
        AppHost.first(group.getWindow().getDecorView(), android.widget.EditText.class).setText("大家好");
        AppHost.tap(group, "发送");

        AppHost.click(group, R.id.rightLayout);
        Activity details = AppHost.follow(group);
        AppHost.click(details, R.id.profile_siv_all_group_member);
        assertTrue(AppHost.shows(AppHost.follow(details)).contains("\"王七\""));
        AppHost.tap(details, "清空群消息");
        AppHost.tapInDialog("确认");
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "群聊");
        shown = AppHost.shows(main);
        assertTrue(shown, shown.contains("\"七号楼邻居\"") && !shown.contains("大家好"));
        // The rename uses the details screen opened earlier, which is still available after
        // MainActivity was restarted.
        AppHost.tap(details, "群聊名称");
        AppHost.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.EditText.class).setText("七号楼");
        AppHost.tapInDialog("确认");
        assertEquals("更新成功", AppHost.toast());

        AppHost.signIn("sy600", "123456");
        MainActivity member = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(member, "社区");
        AppHost.tap(member, "群聊");
        // The member finds the group only by its new name, so the rename must have reached the
        // backend.
        AppHost.tap(member, "七号楼");
        group = AppHost.follow(member);
        AppHost.click(group, R.id.rightLayout);
        details = AppHost.follow(group);
        AppHost.tap(details, "退出群组");
        AppHost.tapInDialog("确认");
        member = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(member, "社区");
        AppHost.tap(member, "群聊");
        // The check uses "七号楼", which is also part of the old name, so it rules out the group
        // under either name.
        assertTrue(!AppHost.shows(member).contains("七号楼"));
    }
}
