/*
 * Shows a list in a fragment built on BaseListFragment, supplying the layout and an AddressAdapter
 * tied to the bound recycler view.
 */
package com.tx.wljy.community.fragment;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.AddressAdapter;

public class AddressListFragment extends BaseListFragment {

    @BindView(R.id.nullLayout)
    NullLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.address_list_fragment;
    }

    @Override
    public void initAdapter() {
        // Passes the bound lRecyclerView and this fragment into the adapter; the base class's
        // adapter field holds the result.
        adapter = new AddressAdapter(getActivity(), lRecyclerView, this);
    }
}
