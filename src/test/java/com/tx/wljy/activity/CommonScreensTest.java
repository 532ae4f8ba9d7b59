package com.tx.wljy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tx.wljy.R;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import launcher.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Screens that several areas open: web pages, sharing, notice details, big pictures and the video player. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    /**
     * Runs once before the tests, so the article and the banner that links to it exist when the
     * home screen loads.
     */
    @BeforeClass
    public static void backend() throws Exception {
        String server = AppHost.startBackend();
        backend.Backend.insertForTest("articles", AppHost.record("id", "901", "title", "社区义诊通知", "content", "周六上午在小区广场义诊。"));
        // The banner URL points at article 901 on the backend that was just started.
        backend.Backend.insertForTest("advs", AppHost.record("type", 1, "position", "up", "path", "", "url", server + "wap/article?id=901"));
    }

    /** A home banner opens its article page; the page's share button (Android.doshare) opens the share screen; shared, the article shows in the hotspots and opens its details. */
    @Test
    public void bannerArticleSharedToHotspots() throws Exception {
        // Sign in before MainActivity starts, since the community screens used later need a
        // signed-in user.
        AppHost.signIn("admin", "123456");
        MainActivity main = (MainActivity) AppHost.start(AppHost.intent(null));
        AppHost.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.top_banner)).getChildAt(0)).getChildAt(0));
        Activity page = AppHost.follow(main);
        String html = AppHost.page(page);
        assertTrue(html.contains("周六上午在小区广场义诊。"));
        // Captures the JSON string literal passed to Android.doshare in the page's onclick
        // attribute.
        Matcher share = Pattern.compile("Android\\.doshare\\((\".*?\")\\)'").matcher(html);
        assertTrue(share.find());
        Object android = Shadows.shadowOf((WebView) page.findViewById(R.id.myWebView)).getJavascriptInterface("Android");
        // Found by reflection because the interface object's class is not visible here;
        // setAccessible allows the call.
        Method doshare = android.getClass().getDeclaredMethod("doshare", String.class);
        doshare.setAccessible(true);
        // Gson unquotes the JSON literal, passing the raw argument the page would give.
        doshare.invoke(android, new com.google.gson.Gson().fromJson(share.group(1), String.class));
        Activity form = AppHost.follow(page);
        assertTrue(AppHost.shows(form).contains("\"分享文章  @社云\""));
        // Publishing with no text first checks the empty-content toast before the real post.
        AppHost.tap(form, "发布");
        assertEquals("请输入发布的内容", AppHost.toast());
        AppHost.type(form, R.id.publish_content_et, "大家去看看");
        AppHost.tap(form, "发布");
        assertEquals("转发成功！", AppHost.toast());

        AppHost.tap(main, "社区");
        AppHost.tap(main, "我的社区");
        AppHost.tap(main, "圈子热点");
        // The shared article appears under its own title in the hotspots list.
        AppHost.tap(main, "社区义诊通知");
        Activity notice = AppHost.follow(main);
        assertEquals(NoticeDetailsActivity.class, notice.getClass());
    }
}
