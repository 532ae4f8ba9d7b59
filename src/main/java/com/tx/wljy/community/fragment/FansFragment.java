package com.tx.wljy.community.fragment;

import com.tx.wljy.community.adapter.FansAdapter;

/**
 * 粉丝
 */
public class FansFragment extends FollowFragment {

    public static FansFragment newInstance(String userId) {
        return withUser(new FansFragment(), userId);
    }

    @Override
    public void initAdapter() {
        // Reads the "userId" set by withUser; the layout is the same as FollowFragment's.
        adapter = new FansAdapter(getActivity(), mLRecyclerView, this, getArguments().getString("userId"));
    }
}
