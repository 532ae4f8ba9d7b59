/*
 * Shows a refreshable list of tendering-server entries for one owner id and opens a details screen
 * when an entry is tapped. newInstance puts the owner id into the fragment arguments, initAdapter
 * reads it back and passes it to the list adapter, and onItemClick forwards it with the entry id.
 * A RefreshListFragmentEvent delivered on the event bus restarts the list refresh.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.TenderingServerBean;
import com.hx.frame.event.RefreshListFragmentEvent;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.home.activity.TenderingServerDetailsActivity;
import com.tx.wljy.home.adapter.TenderingServerAdapter;

import org.greenrobot.eventbus.Subscribe;

public class TenderingServerFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener {
    @BindView(R.id.nullLayout)
    NullLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;

    /**
     * Filled from the arguments in initAdapter, so it holds the value given to newInstance only
     * after that call has run.
     */
    private String owner_id = "";

    public static TenderingServerFragment newInstance(String owner_id) {
        TenderingServerFragment fragment = new TenderingServerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("owner_id", owner_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tendering_server_list_fragment;
    }

    @Override
    public void initAdapter() {
        // Requires the fragment to be built through newInstance; otherwise getArguments returns
        // null and this line throws.
        owner_id = getArguments().getString("owner_id");
        adapter = new TenderingServerAdapter(getActivity(), lRecyclerView, owner_id);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(Object item, int position) {
        TenderingServerBean model = (TenderingServerBean) item;
        // A null item is ignored and no details screen opens.
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", model.getId());
            bundle.putString("owner_id", owner_id);
            go2Activity(TenderingServerDetailsActivity.class, bundle);
        }
    }

    @Subscribe
    public void onEvent(RefreshListFragmentEvent event) {
        startRefresh();
    }
}
