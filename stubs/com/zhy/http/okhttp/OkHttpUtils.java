/* Stand-in for okhttputils (com.zhy.http.okhttp, not served): the app only hands it its OkHttp client at start. */
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;

    public static void initClient(OkHttpClient okHttpClient) {
        // Only kept; this stub sends no requests, unlike okhttputils.
        client = okHttpClient;
    }
}
