/* Stand-in for viewanimator (com.github.florent37.viewanimator, not served): moves a view along a path with Android's ObjectAnimator. */
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
