/*
 * Shows a list of comments on top of the shared list base class. newInstance stores three values
 * (type, shop id, order type) in the argument bundle. initAdapter reads them back and hands them,
 * together with the bound recycler view, to BuessCommentAdapter, which it stores as the base
 * class's adapter.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.BuessCommentAdapter;

public class BuessCommentListFragment extends BaseListFragment {
    @BindView(R.id.nullLayout)
    NullLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private int type=0;
    private String shopp_id;
    private int orderType = 0;

    /**
     * The values travel in the argument Bundle rather than fields so they are restored when
     * Android recreates the fragment. Nothing reads them until initAdapter.
     */
    public static BuessCommentListFragment newInstance(int type, String shopp_id, int orderType) {
        BuessCommentListFragment fragment = new BuessCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("orderType",orderType);
        bundle.putString("shopp_id",shopp_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initAdapter() {
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance or be given arguments some other way.
        type=getArguments().getInt("type");
        shopp_id=getArguments().getString("shopp_id");
        orderType  = getArguments().getInt("orderType");
         // lRecyclerView is filled in by the binding class. If initAdapter ran before binding, the
         // adapter would receive null here.
         adapter=new BuessCommentAdapter(getActivity(), lRecyclerView,shopp_id,type,orderType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_activity;
    }
}
