/*
 * Lists complaints and suggestions for a property on top of the shared list base. initAdapter
 * reads four arguments (property id, type, self and from) and passes them to SuggestionAdapter.
 * That adapter is kept both as the base adapter and as a typed reference to its data list and
 * empty view. setLoadRequest lets other code trigger a refresh once the adapter exists. The
 * EventBus handler removes a deleted row when the event's type equals this fragment's from value.
 */
package com.tx.wljy.home.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.event.DeleteListItemEvent;
import com.tx.wljy.R;
import com.tx.wljy.home.adapter.SuggestionAdapter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 投诉建议
 */
public class ComplaintSuggestionListFragment extends BaseListFragment {
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private String propertyId = "";
    private int mType = 0;//投诉 1： 我的物业 2 业主圈
    private int self = 0;
    /**
     * The key compared with DeleteListItemEvent.type, so each list instance reacts only to
     * deletions meant for it.
     */
    private int fromType = 0;
    private SuggestionAdapter suggestionAdapter;

    public static ComplaintSuggestionListFragment newInstance(String propertyId, int type, int self, int fromType) {
        ComplaintSuggestionListFragment frag = new ComplaintSuggestionListFragment();
        Bundle args = new Bundle();
        args.putString("propertyId", propertyId);
        args.putInt("type", type);
        args.putInt("self", self);
        args.putInt("from", fromType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void initAdapter() {
        propertyId = getArguments().getString("propertyId");
        mType = getArguments().getInt("type", 0);
        self = getArguments().getInt("self", 0);
        fromType = getArguments().getInt("from", 0);
        // Both getActivity() and getContext() are passed; the adapter receives the same values the
        // other list fragments use, plus self and from.
        suggestionAdapter = new SuggestionAdapter(getActivity(), getContext(), mLRecyclerView, propertyId, mType, self, fromType);
        adapter = suggestionAdapter;
    }

    /**
     * 重新加载列表
     */
    public void setLoadRequest() {
        // Before initAdapter runs, adapter is null and the refresh request is dropped.
        if (adapter != null) {
            startRefresh();
        }
    }


    /**
     * Receives events only while this fragment is registered with EventBus.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(DeleteListItemEvent event) {
        // The position is used as given, so it must index the current data list; a stale index
        // after another removal would hit the wrong row.
        if (event.type == fromType) {
            adapter.remove(event.position);
            // When the removal empties the list, the empty view is set to type 1, provided that
            // view exists.
            if (suggestionAdapter.mDataList.size() == 0) {
                if (suggestionAdapter.mNullLayout != null) {
                    suggestionAdapter.mNullLayout.setNullLayoutType(1);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_hotspot_fragment;
    }
}
