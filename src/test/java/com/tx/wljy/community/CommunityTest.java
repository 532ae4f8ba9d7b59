package com.tx.wljy.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tx.wljy.R;
import com.tx.wljy.activity.MainActivity;

import launcher.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The community tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
        // User 700 and user 1 follow each other, which makes 700 a mutual follow and a fan in the
        // follow test.
        backend.Backend.insertForTest("users", AppHost.record("user_id", "700", "id", "700", "username", "sy700", "mobile", "13600000700",
                "password", "123456", "nickname", "孙八", "avatar", ""));
        backend.Backend.insertForTest("follows", AppHost.record("user_id", "1", "follow_id", "700"));
        backend.Backend.insertForTest("follows", AppHost.record("user_id", "700", "follow_id", "1"));
        // The two shops lie 0.05° and 0.001° north of the location set by the nearby test, about
        // 5.6 km and 111 m away.
        backend.Backend.insertForTest("businesses", AppHost.record("id", "361", "type", 4, "name", "城西书店", "lat", "30.05", "lng", "120.0"));
        backend.Backend.insertForTest("businesses", AppHost.record("id", "360", "type", 4, "name", "街角咖啡", "lat", "30.001", "lng", "120.0"));
        // This dynamic by another user is the one liked from the hotspots list; its like shows as
        // 700's 获赞 at the end.
        backend.Backend.insertForTest("dynamics", AppHost.record("user_id", "700", "type", 1, "content", "孙八的动态"));
    }

    /** Publish a dynamic of text alone, and one with text and a picture, from my horizon; they show in my dynamics, its picture in my album (opening big), and in the hotspots; its details take a comment and a like, kept when it is opened again; deleted, it is gone. Another user's dynamic liked from the hotspots list counts in his 获赞. */
    @Test
    public void publishedDynamicListedAndCommented() throws Exception {
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "我的视界");
        AppHost.tap(main, "+发布");
        Activity publish = AppHost.follow(main);
        AppHost.tap(publish, "发布");
        // Publishing with neither text nor a picture is refused before anything is sent.
        assertEquals("请输入内容或选择图片", AppHost.toast());
        AppHost.type(publish, R.id.content_et, "只有文字的动态");
        AppHost.tap(publish, "发布");
        assertEquals("发布成功", AppHost.toast());
        assertTrue(AppHost.shows(main).contains("\"只有文字的动态\""));
        AppHost.tap(main, "+发布");
        publish = AppHost.follow(main);
        AppHost.type(publish, R.id.content_et, "今天天气很好");
        AppHost.pickPicture(publish);
        AppHost.tap(publish, "发布");
        assertEquals("发布成功", AppHost.toast());
        assertTrue(AppHost.shows(main).contains("\"今天天气很好\""));
        AppHost.tap(main, "相册");
        android.view.View album = AppHost.fragment(main, com.tx.wljy.community.fragment.MyAlbumFragment.class).getView();
        AppHost.tap(AppHost.first(album.findViewById(R.id.image_table_gv), android.widget.ImageView.class));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.tx.wljy.activity.BigImageDialog);

        AppHost.tap(main, "我的社区");
        AppHost.tap(main, "圈子热点");
        String hotspots = AppHost.shows(main);
        // No shown text may begin with "null", and at least one text must be a full "yyyy-MM-dd
        // HH:mm:ss" time. (?s) lets the pattern span the many lines shown.
        assertTrue(hotspots, !hotspots.contains("\"null") && hotspots.matches("(?s).*\"\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\".*"));
        com.github.jdsjlzx.recyclerview.LRecyclerView list = AppHost.first(AppHost.fragment(main, com.tx.wljy.community.fragment.CircleHotspotFragment.class).getView(),
                com.github.jdsjlzx.recyclerview.LRecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // down to the oldest, as a user scrolls
        AppHost.settle();
        android.view.View row = null;
        // The list recycles rows, so only the children laid out after the scroll are searched; the
        // last row that matches wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            row = AppHost.shows(list.getChildAt(i)).contains("\"孙八的动态\"") ? list.getChildAt(i) : row;
        }
        // On failure, the message shows what the list displayed.
        assertTrue(AppHost.shows(list), row != null);
        AppHost.tap(row.findViewById(R.id.click_zan_lay)); // liked from the list
        list.scrollToPosition(0);
        AppHost.tap(main, "今天天气很好");
        Activity details = AppHost.follow(main);
        assertTrue(!AppHost.shows(details).contains("\"null"));
        // The first opening of the details counts as one browse.
        assertEquals("1", ((android.widget.TextView) details.findViewById(R.id.browse_tv)).getText().toString());
        AppHost.tap(details, "发布");
        assertEquals("请输入评论内容", AppHost.toast());
        AppHost.type(details, R.id.comment_content_et, "确实不错");
        AppHost.tap(details, "发布");
        assertTrue(AppHost.shows(details).contains("\"确实不错\""));
        AppHost.click(details, R.id.click_zan_lay);
        assertEquals("1", ((android.widget.TextView) details.findViewById(R.id.praise_tv)).getText().toString());
        details.finish();
        // The app is restarted and the dynamic opened again, to check that the like was stored and
        // not only shown.
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "我的社区");
        AppHost.tap(main, "圈子热点");
        AppHost.tap(main, "今天天气很好");
        details = AppHost.follow(main);
        assertEquals("1", ((android.widget.TextView) details.findViewById(R.id.praise_tv)).getText().toString());
        AppHost.tap(main, "我的视界");
        // Admin's 获赞 is 1 from liking his own dynamic; the like on 孙八's dynamic counts for user
        // 700 and is checked at the end.
        assertTrue(AppHost.shows(main).contains("\"获赞：1\""));

        // Deleting uses the details screen that was opened last.
        AppHost.click(details, R.id.rightIV);
        AppHost.tapInDialog("删除");
        assertEquals("删除成功", AppHost.toast());
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "我的视界");
        assertTrue(!AppHost.shows(main).contains("今天天气很好"));

        AppHost.signIn("sy700", "123456");
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "我的视界");
        assertTrue(AppHost.shows(main).contains("\"获赞：1\""));
    }

    /** My videos: a video recorded for a new dynamic (the camera's answer played by the test) is listed under my videos and plays. */
    @Test
    public void recordedVideoListedAndPlayed() throws Exception {
        // The app finds an activity for ACTION_VIDEO_CAPTURE only because this entry is
        // registered; the package and class names here are only labels.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.VideoCapture";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new android.content.Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE), camera);
        AppHost.pictures(0);
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "我的视界");
        AppHost.tap(main, "+发布");
        Activity publish = AppHost.follow(main);
        AppHost.tap(publish, "拍视频");
        org.robolectric.shadows.ShadowActivity.IntentForResult recording = org.robolectric.Shadows.shadowOf(publish).getNextStartedActivityForResult();
        // The file is written at Constants.videoPath before the result arrives, so the recording
        // exists when the app handles it.
        java.nio.file.Files.write(new java.io.File(com.hx.frame.api.Constants.videoPath).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The result answers the exact intent the app started, as a camera would.
        org.robolectric.Shadows.shadowOf(publish).receiveResult(recording.intent, Activity.RESULT_OK, new android.content.Intent());
        AppHost.type(publish, R.id.content_et, "小区的晚霞");
        AppHost.tap(publish, "发布");
        assertEquals("发布成功", AppHost.toast());

        AppHost.tap(main, "视频");
        android.view.View videos = AppHost.fragment(main, com.tx.wljy.community.fragment.MyVideoFragment.class).getView();
        AppHost.tap(videos.findViewById(R.id.thumbnail_ray));
        assertEquals(com.tx.wljy.activity.PlayerActivity.class, AppHost.follow(main).getClass());
    }

    /** Follow and fans: a mutual follow listed on both lists; the followed user's horizon shows his dynamics; unfollowed, he stays a fan that I no longer follow. */
    @Test
    public void followedUserOpenedAndUnfollowed() throws Exception {
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "关注");
        android.view.View follows = AppHost.fragment(main, com.tx.wljy.community.fragment.FollowFragment.class).getView();
        AppHost.tap(follows, "孙八");
        assertTrue(AppHost.shows(AppHost.follow(main)).contains("\"孙八的动态\""));
        AppHost.tap(follows, "互为关注");
        AppHost.tapInDialog("互为关注");
        assertTrue(AppHost.shows(main).contains("\"关注\""));
        main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "粉丝");
        String shown = AppHost.shows(AppHost.fragment(main, com.tx.wljy.community.fragment.FansFragment.class).getView());
        assertTrue(shown, shown.contains("\"孙八\"") && !shown.contains("互为关注"));
    }

    /** Business services: a fresh shop collected from its page is listed under my collections' fresh tab and under fresh services with its fans, opens its own services page, and is removed from the list (another user's collection of it stays); nearby businesses list it too. */
    @Test
    public void collectedShopInBusinessServices() throws Exception {
        com.hx.frame.api.Api api = com.hx.frame.api.ApiClient.getInstance().getRetrofit().create(com.hx.frame.api.Api.class);
        // User 700's collection of the shop is made before admin's, so the shop shows two fans at
        // 574 and keeps one collection after admin removes his.
        api.searchCollect("700", "100", 3).blockingFirst();
        MainActivity main = com.tx.wljy.home.FreshTest.freshShop("admin");
        AppHost.click(main, R.id.collection_iv);
        assertEquals("收藏成功！", AppHost.toast());
        main.onBackPressed(); // out of the shop, back to the tabs
        AppHost.tap(main, "我的");
        AppHost.tap(main, "我的收藏");
        Activity collections = AppHost.follow(main);
        AppHost.tap(collections, "生鲜");
        assertTrue(AppHost.shows(collections).contains("\"社区生鲜店\""));

        main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(main, "社区");
        AppHost.tap(main, "商业服务");
        assertTrue(AppHost.shows(main).contains("\"粉丝：2\""));
        AppHost.tap(main, "社区生鲜店");
        assertTrue(AppHost.shows(AppHost.follow(main)).contains("\"社区生鲜店\""));
        AppHost.tap(main, "操作");
        AppHost.tapInDialog("取消收藏");
        assertTrue(!AppHost.shows(main).contains("社区生鲜店"));
        // Exactly one collection remains after admin's removal: user 700's.
        assertEquals(1, api.getBussCollectionList(1, 20, 3, "700").blockingFirst().getData().getList().size());
        api.searchCollect("700", "100", 3).blockingFirst();
        AppHost.tap(main, "附近商家");
        assertTrue(AppHost.shows(main).contains("\"社区生鲜店\""));
    }

    /** Nearby businesses: with the device at a place, the businesses nearest it come first, each with its distance. */
    @Test
    public void nearbyBusinessesByDistance() throws Exception {
        // The property is cleared in finally, so a failed assertion cannot leave the location set
        // for later tests.
        System.setProperty("wljy.location", "30.0,120.0,杭州市");
        try {
            AppHost.signIn("admin", "123456");
            MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
            AppHost.tap(main, "社区");
            AppHost.tap(main, "商业服务");
            AppHost.tap(main, "附近商家");
            String shown = AppHost.shows(AppHost.fragment(main, com.tx.wljy.community.fragment.NearBuessServiceListFragment.class).getView());
            // Both distances are worked from a 1° change in latitude of about 111.2 km. 0.001°
            // gives about 111 m, shown as "111m". 0.05° gives about 5.56 km, shown as "5.6km". The
            // nearer shop must come first.
            assertTrue(shown, shown.indexOf("\"街角咖啡\"") < shown.indexOf("\"城西书店\"") && shown.contains("\"111m\"") && shown.contains("\"5.6km\""));
        } finally {
            System.clearProperty("wljy.location");
        }
    }
}
