package com.hx.frame.base.activity;

import android.os.Bundle;

/**
 * 描  述：Activity 基类，initView 不带状态
 */
public abstract class BaseActivity extends BaseFragmentActivity {

    /**
     * The saved state is dropped here; a page that needs it should extend BaseFragmentActivity
     * directly.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    /**
     * 初始化view和相关监听事件
     */
    protected abstract void initView();
}
