package com.tx.wljy.community.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListFragment;
import com.tx.wljy.R;
import com.tx.wljy.community.adapter.FollowAdapter;

/**
 * 关注的人
 */
public class FollowFragment extends BaseListFragment {

    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    public static FollowFragment newInstance(String userId) {
        return withUser(new FollowFragment(), userId);
    }

    /**
     * Shared by subclasses. The generic return keeps the caller's type, so
     * FansFragment.newInstance returns a FansFragment. The key must match the one read in
     * initAdapter.
     */
    static <F extends FollowFragment> F withUser(F fragment, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initAdapter() {
        adapter = new FollowAdapter(getActivity(), mLRecyclerView, this, getArguments().getString("userId"));
    }

    @Override
    protected int getLayoutId() {
        // Reuses this layout, which must contain nullLayout and lRecyclerView for the bindings
        // above.
        return R.layout.circle_hotspot_fragment;
    }
}
