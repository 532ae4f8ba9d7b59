/*
 * Shows a web page in MyWebView, taking the title and address from the intent's title and url
 * extras. The page can call back into the app through a script object named Android. Its doshare
 * method opens ShareDynamicActivity with share details read from JSON, and AdventLink turns a JSON
 * link into a SearchEvent and closes the screen. A progress bar shows while a page loads, and the
 * WebView is paused, resumed and destroyed along with the activity.
 */
package com.tx.wljy.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.hx.frame.base.activity.BaseTitleActivity;
import com.hx.frame.bean.ShareBean;
import com.hx.frame.event.SearchEvent;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.Utils;
import com.hx.frame.views.MyWebView;
import com.tx.wljy.R;
import com.tx.wljy.event.HomeEvent;

import org.greenrobot.eventbus.EventBus;

public class WebActivity extends BaseTitleActivity {

    /**
     * Extra keys that callers use to pass in the page title and address.
     */
    public static final String WEB_TITLE = "title";
    public static final String WEB_URL = "url";
    public MyWebView mWebView;
    public ProgressBar progressBar;

    @Override
    protected void initView2() {
        mWebView = (MyWebView) findViewById(R.id.myWebView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Returning super's result, which is false, lets this WebView load clicked links itself
        // instead of handing them to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null and visibility checks make repeated finish callbacks for one load
                // harmless.
                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    private String url;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initData() {
        setTitle(getIntent().getStringExtra(WEB_TITLE));
        url = getIntent().getStringExtra(WEB_URL);
        // A null or blank url loads nothing and leaves an empty page.
        if (StringUtils.isNotBlank(url)) {
            mWebView.loadUrl(url);
        }

        // Registers the bridge as window.Android, so page scripts call Android.doshare(json) and
        // Android.AdventLink(json).
        mWebView.addJavascriptInterface(new JSInterface(), "Android");
    }

    private final class JSInterface {
        /**
         * doshare 的 JSON 字段：type、title、forwarder、cover、path
         */

        @JavascriptInterface
        public void doshare(String json) {
            if (StringUtils.isEmpty(json))
                return;
            Utils.s("doshare=" + json);
            // Example: {"type":4,"title":"t","forwarder":"a","cover":"c","path":"p"} opens
            // ShareDynamicActivity as a video share whose card previews p. video_type and video_id
            // are not put in the bundle.
            ShareBean bean = new Gson().fromJson(json, ShareBean.class);
            if (null != bean) {
                Bundle b = new Bundle();
                b.putInt("type", bean.getType());
                b.putString("title", bean.getTitle());
                b.putString("forwarder", bean.getForwarder());
                b.putString("cover", bean.getCover());
                b.putString("path", bean.getPath());
                go2Activity(ShareDynamicActivity.class, b);
            }
        }

        @JavascriptInterface
        public void AdventLink(String json) {
            if (StringUtils.isEmpty(json))
                return;
            HomeEvent bean = new Gson().fromJson(json, HomeEvent.class);
            if (null != bean) {
                // Maps the link type onto SearchEvent's first and third arguments. 1 gives (0, id,
                // 1), 2 gives (1, id, 2) and 3 gives (3, id, 3). Any other value, such as 5, gives
                // (3, id, 5).
                switch (bean.type) {
                    case 1:
                        EventBus.getDefault().post(new SearchEvent(0,bean.businessId,1));

                        break;
                    case 2:
                        EventBus.getDefault().post(new SearchEvent(1,bean.businessId,2));
                        break;
                    case 3:
                        EventBus.getDefault().post(new SearchEvent(3,bean.businessId,3));
                        break;
                    default:
                        EventBus.getDefault().post(new SearchEvent(3,bean.businessId,bean.type));

                        break;
                }
                // Closes only after a bean was parsed and an event posted. An empty string
                // returned earlier and keeps the page open.
                finish();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the WebView resumes and pauses its own processing together with the
        // activity.
        mWebView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the base class has finished its teardown, and it must not
        // be used after this.
        super.onDestroy();
        //释放资源
        mWebView.destroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.base_web;
    }

    /**
     * Left empty because initData sets the title from the intent extra.
     */
    @Override
    protected void initTitle() {


    }


}
