/* Stand-in for okhttpfinal (cn.finalteam.okhttpfinal, not served): the app only configures it at start; requests go through OkHttp. */
package cn.finalteam.okhttpfinal;

import okhttp3.OkHttpClient;

public class OkHttpFinal {
    private static final OkHttpFinal INSTANCE = new OkHttpFinal();
    private OkHttpClient client;

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public void init(OkHttpFinalConfiguration configuration) {
        client = configuration.client;
    }
}
