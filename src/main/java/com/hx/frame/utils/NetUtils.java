package com.hx.frame.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hx.frame.base.BaseApplication;

public class NetUtils {

    public static boolean isNetOK() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as not connected. Being connected doesn't
        // prove the internet is reachable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
