/*
 * Search result list for one category index. initAdapter turns off the base class's
 * request-on-create and builds a SearchAdapter. The first onMyResume then starts one refresh, and
 * each setSearchContent call updates the keyword and refreshes again. Tapping a result either
 * opens the user's profile screen or posts a SearchEvent, and in both cases finishes the host
 * activity.
 */
package com.tx.wljy.home.fragment;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.SearchItemBean;
import com.hx.frame.event.SearchEvent;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.views.NullLayout;
import com.tx.wljy.R;
import com.tx.wljy.community.activity.OtherHorizonActivity;
import com.tx.wljy.home.adapter.SearchAdapter;

import org.greenrobot.eventbus.EventBus;

public class SearchListFragment extends BaseListFragment implements SearchAdapter.onSearchItemClickListener {
    @BindView(R.id.nullLayout)
    NullLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    /**
     * The same object as adapter, kept with its own type so setSearchContent and the listener
     * setup can call SearchAdapter methods.
     */
    private SearchAdapter searchAdapter;
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.search_list_fragment;
    }

    public static SearchListFragment newInstance(int index) {
        SearchListFragment searchListFragment = new SearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        searchListFragment.setArguments(bundle);
        return searchListFragment;
    }

    @Override
    public void initAdapter() {
        // Cleared so nothing loads at creation; onMyResume uses the same flag to load once on the
        // first resume.
        isRequestWhenOnCreate = false;
        this.index = getArguments().getInt("index");
        searchAdapter = new SearchAdapter(getActivity(), lRecyclerView, index, this);
        adapter = searchAdapter;
        searchAdapter.setOnSearchItemClickListener(this);
    }


    @Override
    public void onMyResume() {
        // Once the first load has set the flag back to true, later resumes do not reload.
        if (!isRequestWhenOnCreate) {
            startRefresh();
            isRequestWhenOnCreate = true;
        }
    }


    /**
     * Must be called after initAdapter, since searchAdapter is null until then.
     */
    public void setSearchContent(String keyword) {
        searchAdapter.setSearchContent(keyword);
        startRefresh();
    }

    @Override
    public void onSearchItemClick(SearchItemBean t, int type) {
        switch (type) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("user_id", t.getId());
                bundle.putString("title", t.getName());
                // The cast requires mContext to be an Activity and throws ClassCastException
                // otherwise.
                BaseAppUtils.getInstance().go2Activity((Activity) mContext, OtherHorizonActivity.class, bundle);
                getActivity().finish();
                break;
            case 1:
                EventBus.getDefault().post(new SearchEvent(0, t.getId(), 1));
                getActivity().finish();
                break;
            case 2:
                EventBus.getDefault().post(new SearchEvent(1, t.getId(), 2));
                getActivity().finish();
                break;
            case 3:
                EventBus.getDefault().post(new SearchEvent(3, t.getId(), 3));
                getActivity().finish();
                break;
            case 4:
                EventBus.getDefault().post(new SearchEvent(3, t.getId(), 4));
                getActivity().finish();
                break;
            case 5:
                EventBus.getDefault().post(new SearchEvent(3, t.getId(), 5));
                getActivity().finish();
                break;
        }
    }


}
