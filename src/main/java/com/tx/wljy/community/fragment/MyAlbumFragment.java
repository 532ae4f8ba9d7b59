/*
 * Shows one user's album as a list. newInstance puts the user id into the arguments, and
 * initAdapter reads it back and gives it to the adapter. The first refresh is held back until the
 * first onMyResume.
 */
package com.tx.wljy.community.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListFragment;
import com.tx.wljy.R;
import com.tx.wljy.community.adapter.MyAlbumAdapter;

public class MyAlbumFragment extends BaseListFragment {
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private String userId = "";

    public static MyAlbumFragment newInstance(String userId) {
        MyAlbumFragment sF = new MyAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        sF.setArguments(bundle);
        return sF;
    }

    @Override
    public void initAdapter() {
        // Cleared here so the check in onMyResume passes once. That call then sets the flag to
        // true, so only the first resume starts a refresh.
        isRequestWhenOnCreate = false;
        userId = getArguments().getString("userId");
        adapter = new MyAlbumAdapter(getActivity(), mLRecyclerView, userId);
    }

    @Override
    public void onMyResume() {
        if (!isRequestWhenOnCreate) {
            startRefresh();
            isRequestWhenOnCreate = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_hotspot_fragment;
    }
}
