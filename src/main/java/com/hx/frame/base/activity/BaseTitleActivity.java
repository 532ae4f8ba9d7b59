package com.hx.frame.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hx.frame.R;
import com.zk.titleView.TitleView;

/**
 * 描  述：带标题栏的 Activity 基类，内容布局放在标题栏下面
 */
public abstract class BaseTitleActivity extends BaseActivity {

    public TitleView titleView;

    @Override
    protected int getLayoutId() {
        // The fixed frame with the title bar; each subclass supplies its own content through
        // getLayoutId2.
        return R.layout.base_title_activity;
    }

    /** 内容布局随标题栏一起放好，子类的 @BindView 也能绑定它的控件 */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs inside onCreate, before ButterKnife binds and before initView, so getLayoutId2 must
        // not rely on state set later. The frame must contain R.id.contentLayout.
        LayoutInflater.from(this).inflate(getLayoutId2(), (FrameLayout) findViewById(R.id.contentLayout), true);
    }

    @Override
    protected void initView() {
        // titleView stays null until this point, so setTitle, setRightText and setRightIconID fail
        // if called earlier.
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        // initTitle runs after titleView is set and before initView2.
        initTitle();
        initView2();
    }

    public void setTitle(String title) {
        titleView.setTitle(title);
    }

    public void setRightText(String text) {
        titleView.setRightText(text);
    }

    public void setRightIconID(int iconId) {
        titleView.setRightIconID(iconId);
    }

    /** 点击标题栏右边 */
    public void onRightClick() {
    }

    /** 内容布局 */
    protected abstract int getLayoutId2();

    protected abstract void initTitle();

    protected abstract void initView2();
}
