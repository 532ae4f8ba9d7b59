/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx, not served): the footer under a list, showing
 * whether more is loading or all is shown.
 */
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingFooter extends TextView {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        setText(state == State.Loading ? "加载中..." : state == State.TheEnd ? "没有更多了" : state == State.NetWorkError ? "网络不给力" : "");
    }
}
