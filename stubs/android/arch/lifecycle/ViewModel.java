/*
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served): the members that the support
 * library's fragments call.
 */
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
