package com.hx.frame.base;

import android.app.Application;
import android.content.Context;

public abstract class BaseApplication extends Application {
    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initAppModules so module setup can already call getContext(); getContext()
        // returns null before onCreate runs.
        mContext = this;
        initAppModules();
    }

    /** 初始化各模块 */
    public abstract void initAppModules();
}
