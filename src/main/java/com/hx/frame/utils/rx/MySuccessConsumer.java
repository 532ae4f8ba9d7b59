/*
 * Consumer base whose accept ignores each value unless a subclass overrides it.
 */
package com.hx.frame.utils.rx;

import io.reactivex.functions.Consumer;

public abstract class MySuccessConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {

    }
}
