package com.hx.frame.utils.rx;

import com.hx.frame.bean.BaseBean;
import com.hx.frame.event.Go2LoginEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class RxHelper {
    /** 成功 */
    public static final int SUCCESS = 1;

    /**
     * 拆开 BaseBean：成功时交出 data，否则以服务器的 msg 抛出 ServerException；
     * 登录失效（90002、90003）或账号冻结、重置（其余 9000x）时通知去登录
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> handleResult() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                // Subscribes on io and delivers on the main thread, so consumers may touch views.
                return upstream.flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseBean<T> bean) {
                        if (bean.getCode() == SUCCESS) {
                            // Success without data completes with no item, so the success consumer
                            // is never called.
                            return bean.getData() == null ? Observable.<T>empty() : Observable.just(bean.getData());
                        }
                        // Every code from 90002 up posts the login event, and the stream still
                        // ends in an error.
                        if (bean.getCode() >= 90002) {
                            EventBus.getDefault().post(new Go2LoginEvent(bean.getCode()));
                        }
                        return Observable.error(new ServerException(bean.getMsg()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
