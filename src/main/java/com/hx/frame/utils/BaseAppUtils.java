package com.hx.frame.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class BaseAppUtils {
    private static BaseAppUtils mInstance;

    public static BaseAppUtils getInstance() {
        if (mInstance == null) {
            mInstance = new BaseAppUtils();
        }
        return mInstance;
    }

    public static int getAppVersionCode(Context context) {
        try {
            // Returns 0 when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            // Returns an empty string when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 跳转页面，bundle 可为空 */
    public void go2Activity(Context context, Class<?> clazz, Bundle bundle) {
        // No new-task flag is added, so context should be an Activity. Starting from another kind
        // of context can fail on Android.
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
