/* Stand-in for LRecyclerView (com.github.jdsjlzx, not served): sets and reads a list's footer state. */
package com.github.jdsjlzx.util;

import android.app.Activity;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;

public class RecyclerViewStateUtils {

    public static void setFooterViewState(Activity activity, LRecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        // The activity, pageSize and errorListener are ignored; in the library, a tapped
        // NetWorkError footer calls errorListener.
        setFooterViewState(recyclerView, state);
    }

    public static void setFooterViewState(LRecyclerView recyclerView, LoadingFooter.State state) {
        if (recyclerView.getAdapter() instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) recyclerView.getAdapter()).getFooterView().setState(state);
        }
    }

    public static LoadingFooter.State getFooterViewState(LRecyclerView recyclerView) {
        if (recyclerView.getAdapter() instanceof LRecyclerViewAdapter) {
            return ((LRecyclerViewAdapter) recyclerView.getAdapter()).getFooterView().getState();
        }
        return LoadingFooter.State.Normal;
    }
}
