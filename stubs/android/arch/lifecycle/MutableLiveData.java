/*
 * Stand-in for android.arch.lifecycle:livedata-core 1.1.1 (not served): the members that the
 * support library's fragments and loaders call.
 */
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
