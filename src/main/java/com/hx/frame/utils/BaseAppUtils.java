package com.hx.frame.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseAppUtils {
    private static BaseAppUtils mInstance;

    public static BaseAppUtils getInstance() {
        if (mInstance == null) {
            mInstance = new BaseAppUtils();
        }
        return mInstance;
    }

    /** 跳转页面，bundle 可为空 */
    public void go2Activity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
