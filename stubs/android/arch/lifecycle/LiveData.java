/*
 * Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (not served): a value that tells its
 * observers when it changes; the members that the support library's fragments and loaders call.
 */
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    public T getValue() {
        return value;
    }

    /**
     * This stub has no main-thread check, unlike the library, which throws.
     */
    protected void setValue(T value) {
        this.value = value;
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }
}
