/*
 * Shows one user's videos in a three-column grid and opens the player when one is tapped.
 * newInstance stores the user id in the arguments. initAdapter reads it into the adapter and
 * clears the inherited isRequestWhenOnCreate flag, and onMyResume then triggers the first load
 * once. A tap sends the whole list, the position and fromIndex to PlayerActivity. A VideoEvent
 * carrying the same index of 2 writes an updated list back into the adapter.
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
import com.tx.wljy.home.adapter.MineVideoAdapter;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyVideoFragment extends BaseListFragment implements BaseListAdapter.OnItemClickListener {

  private String userId = "";

  @BindView(R.id.nullLayout)
  LinearLayout nullLayout;
  @BindView(R.id.lRecyclerView)
  LRecyclerView lRecyclerView;

  private MineVideoAdapter mineVideoAdapter;
  /**
   * Tag sent with each tap; onEvent accepts only events whose fromIndex equals 2, the same value.
   */
  public int fromIndex = 2;

  @Override
  public void initAdapter() {
    isRequestWhenOnCreate = false;
    // getArguments() returns null unless the fragment was built through newInstance, which always
    // sets userId.
    userId = getArguments().getString("userId");
    lRecyclerView.setHasFixedSize(true);
    lRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    mineVideoAdapter = new MineVideoAdapter(getActivity(), mLRecyclerView, userId);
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
  protected int getLayoutId() {
    return R.layout.circle_hotspot_fragment;
  }

  public static MyVideoFragment newInstance(String userId) {
    MyVideoFragment fragment = new MyVideoFragment();
    Bundle bundle = new Bundle();
    bundle.putString("userId", userId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onItemClick(Object object, int position) {
    List<PlayerBean> beanList = mineVideoAdapter.getDataList();
    if (beanList != null && beanList.size() > 0) {
      Bundle bundle = new Bundle();
      // The cast needs the adapter's list to be a Serializable type such as ArrayList, otherwise
      // it throws ClassCastException; an empty or null list skips this branch and the tap is
      // ignored.
      bundle.putSerializable("playerBeanList", (Serializable) beanList);
      bundle.putInt("position", position);
      bundle.putInt("fromIndex", fromIndex);
      go2Activity(PlayerActivity.class, bundle);
    }
  }

  @Subscribe
  public void onEvent(VideoEvent event) {
    if (event != null && event.playerBeanList.size() > 0 && event.fromIndex == 2) {
      mineVideoAdapter.setDataList(event.playerBeanList);
    }
  }


}
