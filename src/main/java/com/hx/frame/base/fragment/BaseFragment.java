/*
 * Base fragment that inflates its layout from getLayoutId, registers itself on the default
 * EventBus, binds views with ButterKnife and then runs initPresenter, initView and initData in
 * that order. It implements BaseView with a single reusable loading dialog, toasts, a Handler
 * created with the fragment and a CompositeDisposable that is disposed along with EventBus
 * unregistration in onDestroy. A lazy-load layer turns ViewPager visibility hints plus the resumed
 * state into onMyResume and onMyPause calls. When a page becomes visible before it is resumed, a
 * flag defers onMyResume until onResume.
 */
package com.hx.frame.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hx.frame.base.mvp.BaseView;
import com.hx.frame.event.PublicEvent;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.BlockDialog;
import com.zk.toast.ToastMaster;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描  述：懒加载模式的Fragment基类
 */
public abstract class BaseFragment extends SupportFragment implements BaseView {

    /**
     * Cast in onAttach, so the fragment must be attached to an Activity context or onAttach throws
     * ClassCastException.
     */
    public Activity mActivity;
    public Context mContext;
    private Unbinder binder; // Fragment与黄油刀产生绑定
    private Handler handler = new Handler();
    /**
     * Set when the page becomes visible before onResume; onResume clears it and calls onMyResume
     * once.
     */
    public boolean isWaitingForOnMyResume = false;
    BlockDialog dialog;
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A failure to register is only logged, so binding and the init hooks below still run.
        try {
            //注册
            EventBus.getDefault().register(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // getView() is the root returned by onCreateView, so the bound fields are ready before
        // initView uses them.
        binder = ButterKnife.bind(this, getView()); // 绑定到黄油刀
        initPresenter();
        initView();  // 初始化view和相关监听事件
        initData();  // 初始化数据
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (binder != null) {
                binder.unbind(); // 与黄油刀解除绑定
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            //反注册
            EventBus.getDefault().unregister(this);
            compositeDisposable.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Fragment回退栈大于1，我们就回退，点击一次返回键销毁一个fragment
     *
     * @return 是否已处理返回键
     */
    @Override
    public boolean onBackPressedSupport() {
        // Pops only when more than one entry is on the back stack, leaving the last fragment in
        // place; returning false passes the press on to the activity.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            pop();
            return true;
        }
        return false;
    }

    public void go2Activity(Class<?> clazz) {
        go2Activity(clazz, null);
    }

    public void go2Activity(Class<?> clazz, Bundle bundle) {
        BaseAppUtils.getInstance().go2Activity(getActivity(), clazz, bundle);
    }


    @Override
    public void showLoading() {
        // A dialog already on screen is reused; otherwise a new BlockDialog replaces the previous
        // reference.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new BlockDialog(mContext);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void showMessage(String msg, int... type) {
        ToastMaster.showUniversalToast(mContext, msg, type);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Disposables added here are disposed in onDestroy, not onDestroyView, so they outlive the
        // fragment's view.
        compositeDisposable.add(disposable);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }


    /////////////// Fragment懒加载

    public void onMyResume() {
    }

    public void onMyPause() {
    }

    @Override
    public void close() {
    }


    ////////////// EventBus消息处理

    /**
     * 事件处理
     *
     * @param event 实体
     */
    @Subscribe
    public void onEvent(PublicEvent event) {
    }

    /**
     * 无粘性的事件处理
     *
     * @param event 实体
     */
    @Subscribe
    public void onEventMainThread(PublicEvent event) {
    }


    protected void initPresenter() {
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();


    /**
     * 初始化view和相关监听事件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    @Override
    public void onResume() {
        super.onResume();
        // A plain resume with no pending visibility hint does not call onMyResume.
        if (isWaitingForOnMyResume) {
            isWaitingForOnMyResume = false;
            onMyResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Example: the hint arrives with isVisibleToUser true before the fragment is resumed,
            // so the flag is set and the later onResume calls onMyResume. Becoming hidden while
            // not resumed calls neither hook.
            if (isResumed()) {
                onMyResume();
            } else {
                //fragment为显示状态，等待onResume
                isWaitingForOnMyResume = true;
            }
        } else {
            if (isResumed()) {
                onMyPause();
            }
        }
    }
}
