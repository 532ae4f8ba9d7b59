/*
 * Shows the current collection list in the shared hotspot layout. It takes no arguments, hands
 * itself to the adapter, and leaves the base class's load-on-create flag as it is.
 */
package com.tx.wljy.community.fragment;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListFragment;
import com.tx.wljy.R;
import com.tx.wljy.community.adapter.MyCollectionAdapter;

public class MyCollectionFragment extends BaseListFragment {
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    public static MyCollectionFragment newInstance() {
        MyCollectionFragment sF = new MyCollectionFragment();
        return sF;
    }

    @Override
    public void initAdapter() {
        // The fragment itself is passed in, so the adapter can call back into this screen.
        adapter = new MyCollectionAdapter(getActivity(), mLRecyclerView, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.circle_hotspot_fragment;
    }
}
