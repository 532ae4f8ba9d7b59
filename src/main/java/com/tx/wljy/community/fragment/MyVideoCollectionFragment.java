/*
 * Shows the current user's collected videos in a three-column grid. A tap opens the player with
 * the whole list, the tapped position and fromIndex 3. When the player reports back through a
 * VideoEvent with the same tag, only the videos still marked as collected are kept. As in the
 * album screen, the first load waits for the first onMyResume.
 */
package com.tx.wljy.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.PlayerBean;
import com.hx.frame.event.VideoEvent;
import com.tx.wljy.R;
import com.tx.wljy.activity.PlayerActivity;
import com.tx.wljy.home.adapter.MineVideoCollectionAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的视频收藏
 */

public class MyVideoCollectionFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener {
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private MineVideoCollectionAdapter mineVideoAdapter;
    /**
     * Sent to the player and matched on the returned VideoEvent, so this grid reacts only to its
     * own playback results.
     */
    public int fromIndex = 3;

    public static MyVideoCollectionFragment newInstance() {
        MyVideoCollectionFragment sF = new MyVideoCollectionFragment();
        return sF;
    }

    @Override
    public void initAdapter() {
        // Cleared so the first onMyResume refreshes once, then sets the flag so later resumes
        // don't refresh.
        isRequestWhenOnCreate = false;
        lRecyclerView.setHasFixedSize(true);
        // Three cells per row. Fixed size tells the RecyclerView that item changes don't alter its
        // own size.
        lRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        mineVideoAdapter = new MineVideoCollectionAdapter(getActivity(), mLRecyclerView, this);
        adapter = mineVideoAdapter;
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onMyResume() {
        if (!isRequestWhenOnCreate) {
            startRefresh();
            isRequestWhenOnCreate = true;
        }
    }

    @Override
    public void onItemClick(Object data, int position) {
        // An empty or null list opens nothing.
        List<PlayerBean> mDataList = mineVideoAdapter.getDataList();
        if (mDataList != null && mDataList.size() > 0) {
            Bundle bundle = new Bundle();
            // The whole list is passed, not just the tapped video, so the player can move between
            // entries starting at position.
            bundle.putSerializable("playerBeanList", (Serializable) mDataList);
            bundle.putInt("position", position);
            bundle.putInt("fromIndex", fromIndex);
            go2Activity(PlayerActivity.class, bundle);
        }
    }

    /**
     * 点击播放结果返回
     */
    @Subscribe
    public void onEvent(VideoEvent event) {
        // Keeps only entries still flagged as collected. For example, if five videos come back and
        // two remain collected, the grid shrinks to those two.
        if (event != null && event.playerBeanList.size() > 0 && event.fromIndex == 3) {
            List<PlayerBean> playerBeanList = event.playerBeanList;
            List<PlayerBean> beanList = new ArrayList<>();
            for (int i = 0; i < playerBeanList.size(); i++) {
                if (playerBeanList.get(i).isIs_collect()) {
                    beanList.add(playerBeanList.get(i));
                }
            }
            mineVideoAdapter.setDataList(beanList);
            // If nothing remains and a null layout exists, the empty-state view is switched to
            // type 1.
            if (mineVideoAdapter.mDataList.size() == 0 && mineVideoAdapter.mNullLayout != null) {
                mineVideoAdapter.mNullLayout.setNullLayoutType(1);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_hotspot_fragment;
    }
}
