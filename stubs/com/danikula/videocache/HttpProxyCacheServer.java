/* Stand-in for videocache (com.danikula.videocache, not served): no local caching proxy; the URL is handed on as it is and played from there. */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
