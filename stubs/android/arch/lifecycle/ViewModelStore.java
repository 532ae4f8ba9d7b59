/*
 * Stand-in for android.arch.lifecycle:viewmodel 1.1.1 (not served): the members that the support
 * library's fragments call. Keeps the view models of one owner until it is finished.
 */
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    final ViewModel get(String key) {
        return map.get(key);
    }

    final void put(String key, ViewModel viewModel) {
        // Unlike the library, the replaced model is not cleared.
        map.put(key, viewModel);
    }

    public final void clear() {
        for (ViewModel vm : map.values()) {
            vm.onCleared();
        }
        map.clear();
    }
}
