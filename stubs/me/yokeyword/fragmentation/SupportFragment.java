/*
 * Stand-in for Fragmentation (me.yokeyword:fragmentation, not served): the members that the app
 * calls.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    public boolean onBackPressedSupport() {
        return false;
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }
}
