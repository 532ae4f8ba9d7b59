package com.hx.frame.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hx.frame.base.mvp.BaseView;
import com.hx.frame.event.PublicEvent;
import com.hx.frame.utils.AppManager;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.BlockDialog;
import com.zk.toast.ToastMaster;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描  述：可放 Fragment 的 Activity 基类
 */
public abstract class BaseFragmentActivity extends SupportActivity implements BaseView {

    public Context mContext;
    private Unbinder binder; // Activity与黄油刀产生绑定
    private Handler handler = new Handler();
    BlockDialog dialog;
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before the layout is set and removed again in onDestroy.
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Bind only after setContentView, since ButterKnife looks up views in the inflated layout.
        binder = ButterKnife.bind(this); // 绑定到黄油刀
        // The base onEvent gives every subclass one @Subscribe method, so EventBus accepts pages
        // without their own handlers. Any other register failure is printed and ignored, and the
        // page still opens without events.
        try {
            //注册
            EventBus.getDefault().register(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // initView runs before initData so that loading data can fill the already bound views.
        initView(savedInstanceState);  // 初始化view和相关监听事件
        initData();  // 初始化数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        // The three cleanups share one try; an exception from one skips the ones after it.
        try {
            //反注册
            EventBus.getDefault().unregister(this);
            compositeDisposable.dispose();
            binder.unbind();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void go2Activity(Class<?> clazz) {
        go2Activity(clazz, null);
    }

    public void go2Activity(Class<?> clazz, Bundle bundle) {
        BaseAppUtils.getInstance().go2Activity(this, clazz, bundle);
    }

    @Override
    public void showLoading() {
        // Created on first use and reused on later calls.
        if (dialog == null) {
            dialog = new BlockDialog(mContext);
        }
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showMessage(String msg, int... type) {
        ToastMaster.showUniversalToast(mContext, msg, type);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Held until onDestroy disposes them; RxJava disposes at once anything added after that.
        compositeDisposable.add(disposable);
    }

    @Override
    public Handler getHandler() {
        // Created with the activity on the main thread, so posts run on the main looper.
        return handler;
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * 事件处理
     */
    @Subscribe
    public void onEvent(PublicEvent event) {
    }

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view和相关监听事件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
