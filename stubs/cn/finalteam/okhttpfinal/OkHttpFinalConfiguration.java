/* Stand-in for okhttpfinal (cn.finalteam.okhttpfinal, not served): the app only configures it at start; requests go through OkHttp. */
package cn.finalteam.okhttpfinal;

import okhttp3.OkHttpClient;

public class OkHttpFinalConfiguration {
    final OkHttpClient client;

    OkHttpFinalConfiguration(OkHttpClient client) {
        this.client = client;
    }

    public static class Builder {
        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(new OkHttpClient());
        }
    }
}
