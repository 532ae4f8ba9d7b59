/*
 * Reactive Streams subscriber that forwards each item to _onNext and turns errors into a message
 * for _onError. Errors are mapped in the same order as MyErrorConsumer: network first, then
 * ServerException, then a generic text.
 */
package com.hx.frame.utils.rx;

import com.hx.frame.utils.NetUtils;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class MySubscriber<T> implements Subscriber<T> {
    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Requesting Long.MAX_VALUE asks for unbounded demand, so the publisher is never
        // throttled.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (!NetUtils.isNetOK()){
            _onError("网络不可用！");
        }else {
            if (e instanceof ServerException){
                _onError(e.getMessage());
            }else {
                _onError("请求失败，请稍后再试...");
            }
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void _onNext(T t);

    public abstract void _onError(String error);
}
