/*
 * Contract a presenter uses to drive its screen: loading state, messages, closing, and registering
 * RxJava Disposables.
 */
package com.hx.frame.base.mvp;

import android.os.Handler;

import io.reactivex.disposables.Disposable;

public interface BaseView {
    /*加载中*/
    void showLoading();

    /*隐藏加载*/
    void hideLoading();

    /*消息提示*/
    void showMessage(String message,int... longtOrShort);

    /*关闭*/
    void close();

    /*添加订阅*/
    void addDisposable(Disposable disposable);
    /**
     * Exposes the view's Handler for posting work.
     */
    Handler getHandler();
}
