/*
 * Turns any Throwable into one message for _onError, after printing its stack trace.
 */
package com.hx.frame.utils.rx;

import com.hx.frame.R;
import com.hx.frame.base.BaseApplication;
import com.hx.frame.utils.NetUtils;

import io.reactivex.functions.Consumer;

public abstract class MyErrorConsumer<T> implements Consumer<Throwable> {

    public abstract void _onError(String error);

    @Override
    public void accept(Throwable e) throws Exception {
        e.printStackTrace();
        // The network check comes first, so with no connection even a ServerException shows the
        // noInternet string instead of its own message.
        if (!NetUtils.isNetOK()) {
            _onError(BaseApplication.getContext().getResources().getString(R.string.noInternet));
        } else {
            if (e instanceof ServerException) {
                _onError(e.getMessage());
            } else {
                _onError(BaseApplication.getContext().getResources().getString(R.string.serverLoadException));
            }
        }
    }
}
