/*
 * Shows a screen titled with the literal text 测试 over the activity_user_infro layout; its data and
 * view hooks do nothing.
 */
package com.tx.wljy.activity;

import com.hx.frame.base.activity.BaseTitleActivity;
import com.tx.wljy.R;

public class UserInfroActivity extends BaseTitleActivity {

    @Override
    protected void initTitle() {
        setTitle("测试");
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_user_infro;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView2() {

    }


}
