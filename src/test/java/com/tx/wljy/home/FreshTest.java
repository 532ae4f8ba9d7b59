package com.tx.wljy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.tx.wljy.R;
import com.tx.wljy.activity.MainActivity;

import launcher.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Fresh-food services from the home tab: the fresh shop's videos, goods and posts. */
@RunWith(RobolectricTestRunner.class)
public class FreshTest {

    @BeforeClass
    public static void backend() throws Exception {
        // The video path is built on the address that startBackend returns, so the video is served
        // by the same backend.
        String server = AppHost.startBackend();
        backend.Backend.insertForTest("videos", AppHost.record("id", "950", "shop_id", "100", "videoname", "新鲜草莓", "path", server + "uploads/strawberry.mp4",
                "cover", "", "topic_type", 1, "ordertype", 3, "video_type", 1));
        backend.Backend.insertForTest("users", AppHost.record("user_id", "450", "id", "450", "username", "sy450", "mobile", "13600000450",
                "password", "123456", "nickname", "吴十", "avatar", "", "rong_token", "rt-sy450"));
        backend.Backend.insertForTest("shopArticles", AppHost.record("shop_id", "100", "title", "草莓上市了", "content", "今日到货。", "updatetime", "2026-12-01",
                "show", 12));
        // The comment by user 450 on shop 100 is what 查看评价 must list.
        backend.Backend.insertForTest("orderComments", AppHost.record("shop_id", "100", "user_id", "450", "content", "菜很新鲜", "experience", "1",
                "add_time", "2026-12-01"));
    }

    /** signs in and opens the fresh shop found by the home search */
    public static MainActivity freshShop(String user) throws Exception {
        AppHost.signIn(user, "123456");
        return freshShop((MainActivity) AppHost.start(AppHost.intent(null)));
    }

    /** the same from the home tab of a started app */
    public static MainActivity freshShop(MainActivity main) throws Exception {
        return freshShop(main, "生鲜", "社区生鲜店");
    }

    /** the fresh shop of that name, found by searching the word */
    public static MainActivity freshShop(MainActivity main, String word, String shop) throws Exception {
        // Starting from 首页 means the home search is used whichever tab was showing.
        AppHost.tap(main, "首页");
        AppHost.tap(main, "搜索");
        Activity search = AppHost.follow(main);
        AppHost.type(search, R.id.search_et, word);
        AppHost.click(search, R.id.search_tv);
        // The 生鲜服务 results are picked before the shop is tapped by name.
        AppHost.tap(search, "生鲜服务");
        AppHost.tap(search, shop);
        return main;
    }

    /** The shop's video plays in the player; liked, collected, commented and shared there (the share shows in the hotspots); the collection is listed under my video collections and removed there. */
    @Test
    public void videoPlayedLikedCollectedAndCommented() throws Exception {
        MainActivity main = freshShop("admin");
        AppHost.tap(main, "视频");
        AppHost.tap(main, "新鲜草莓");
        Activity player = AppHost.follow(main);
        AppHost.click(player, R.id.like_tv);
        assertEquals("1", ((TextView) player.findViewById(R.id.like_tv)).getText().toString());
        AppHost.tap(player, "收藏");
        AppHost.click(player, R.id.comment_tv);
        AppHost.tapInDialog("发送");
        // An empty comment is refused, and the comment dialog stays open for the second send.
        assertEquals("请输入评论内容", AppHost.toast());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.comment_et)).setText("很新鲜");
        AppHost.tapInDialog("发送");
        // The comment count on the player goes from 0 to 1.
        assertEquals("1", ((TextView) player.findViewById(R.id.comment_tv)).getText().toString());
        assertTrue(AppHost.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("\"很新鲜\""));
        // The comment dialog is dismissed so that later taps reach the player, not the dialog.
        ShadowDialog.getLatestDialog().dismiss();
        AppHost.tap(player, "分享");
        Activity share = AppHost.follow(player);
        // The expected text has two spaces before "@".
        assertTrue(AppHost.shows(share).contains("\"分享视频  @社区生鲜店\""));
        AppHost.type(share, R.id.publish_content_et, "推荐这个视频");
        AppHost.tap(share, "发布");
        assertEquals("转发成功！", AppHost.toast());
        // The player is closed, then the shop, so that the community tab can be tapped.
        player.finish();
        main.onBackPressed(); // out of the shop, back to the tabs
        AppHost.tap(main, "社区");
        AppHost.tap(main, "我的社区");
        AppHost.tap(main, "圈子热点");
        String hotspots = AppHost.shows(main);
        assertTrue(hotspots, hotspots.contains("\"推荐这个视频\"") && hotspots.contains("\"分享视频  @社区生鲜店\""));

        AppHost.tap(main, "我的视界");
        AppHost.tap(main, "视频收藏");
        android.view.View collected = AppHost.fragment(main, com.tx.wljy.community.fragment.MyVideoCollectionFragment.class).getView();
        assertTrue(AppHost.shows(collected).contains("\"新鲜草莓\""));
        AppHost.longTap(collected.findViewById(R.id.thumbnail_ray));
        AppHost.tapInDialog("确认");
        assertEquals("取消收藏成功", AppHost.toast());
        assertTrue(!AppHost.shows(collected).contains("新鲜草莓"));
    }

    /** Goods details from the selection: added to the cart there, then settled into the sure order. */
    @Test
    public void goodsDetailsAddedToCartAndSettled() throws Exception {
        MainActivity main = freshShop("admin");
        assertTrue(AppHost.shows(main).contains("\"蔬菜\""));
        AppHost.tap(main, "青菜");
        Activity details = AppHost.follow(main);
        assertTrue(AppHost.shows(details).contains("\"本地青菜\""));
        AppHost.tap(details, "去结算");
        // Settling with an empty cart is refused before anything is added.
        assertEquals("购物车是空的", AppHost.toast());
        AppHost.tap(details, "加入购物车");
        assertTrue(AppHost.shows(details).contains("\"购物车(1)\""));
        AppHost.tap(details, "去结算");
        assertEquals(com.tx.wljy.home.activity.SureOrderActivity.class, AppHost.follow(details).getClass());
    }

    /** The shop's posts are listed and open their page; its comments are listed from its header; its conversation tab sends a message that the shop's owner then has. */
    @Test
    public void commentsListedAndConversationReachesTheShop() throws Exception {
        // The conversation is sent by user 450, and the message is expected when admin signs in
        // afterwards.
        MainActivity main = freshShop("sy450");
        AppHost.tap(main, "发布");
        AppHost.tap(main, "草莓上市了");
        Activity post = AppHost.follow(main);
        assertTrue(AppHost.page(post).contains("今日到货。"));
        AppHost.tap(main, "视频");
        AppHost.tap(main, "查看评价");
        assertTrue(AppHost.shows(AppHost.follow(main)).contains("\"菜很新鲜\""));
        // 视频量 is 1 because one video (id 950) is recorded for shop 100.
        assertTrue(AppHost.shows(main).contains("\"视频量：1\""));
        AppHost.tap(main, "会话");
        // The conversation tab is searched within li_content, so its EditText and 发送 are not
        // confused with others on the screen.
        android.view.View conversation = main.findViewById(R.id.li_content);
        AppHost.first(conversation, android.widget.EditText.class).setText("有草莓吗");
        AppHost.tap(conversation, "发送");

        AppHost.signIn("admin", "123456");
        MainActivity shop = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(shop, "社区");
        // Signed in as admin, the community tab must show the message that user 450 sent to the
        // shop.
        assertTrue(AppHost.shows(shop).contains("有草莓吗"));
    }
}
