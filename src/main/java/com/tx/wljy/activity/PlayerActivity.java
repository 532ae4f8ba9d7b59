package com.tx.wljy.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.PlayerBean;
import com.hx.frame.event.VideoEvent;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.adapter.PlayerAdapter;
import com.tx.wljy.home.adapter.VideoCommentAdapter;
import com.tx.wljy.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放：上下滑动切换，评论、分享；返回时把点赞收藏等变化带回列表
 */
public class PlayerActivity extends BaseFragmentActivity implements PlayerAdapter.onCommentItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<PlayerBean> playerBeanList;
    private int fromIndex;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.player_activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(Bundle savedInstanceState) {
        // Intent extras: the video list, the item to open, and the caller's index, which is sent
        // back in VideoEvent.
        playerBeanList = (List<PlayerBean>) getIntent().getSerializableExtra("playerBeanList");
        position = getIntent().getIntExtra("position", 0);
        fromIndex = getIntent().getIntExtra("fromIndex", 0);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // One video per screen. After snapping, a single item is fully visible when idle.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        final PlayerAdapter playerAdapter = new PlayerAdapter(playerBeanList, this);
        playerAdapter.setCommentItemClickListener(this);
        recyclerView.setAdapter(playerAdapter);
        recyclerView.scrollToPosition(position);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is -1 while no item is fully visible, so nothing changes until a page
                    // settles.
                    int current = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // position tracks the current video and is reported in finish().
                    if (current >= 0 && current != position) {
                        position = current;
                        playerAdapter.playVideo(0, rv, 1, false);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onCommentItemClick(final PlayerBean bean, int index, final TextView textView) {
        // A new dialog and comment list are built for each tap.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.player_comment_dialog);
        LRecyclerView commentRv = (LRecyclerView) dialog.findViewById(R.id.lRecyclerView);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        final VideoCommentAdapter commentAdapter = new VideoCommentAdapter(this, commentRv, bean, 0);
        commentRv.setAdapter(new LRecyclerViewAdapter(commentAdapter));
        commentAdapter.requestFirstPage();
        final EditText commentEt = (EditText) dialog.findViewById(R.id.comment_et);
        dialog.findViewById(R.id.send_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentEt.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showMessage("请输入评论内容", 2);
                    return;
                }
                addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                        .publishComment(AppUtils.getInstance().getUserInfo().getUser_id(), content, bean.getTopic_type(),
                                bean.getVideo_id(), bean.getOrdertype())
                        .compose(RxHelper.<Integer>handleResult())
                        .subscribe(new MySuccessConsumer<Integer>() {
                            @Override
                            public void accept(Integer count) {
                                commentEt.setText("");
                                // The server's count is stored on the bean, so the list gets it
                                // through VideoEvent. It is also shown in the tapped view.
                                bean.setComment(String.valueOf(count));
                                textView.setText(bean.getComment());
                                commentAdapter.requestFirstPage();
                            }
                        }, new MyErrorConsumer<Throwable>() {
                            @Override
                            public void _onError(String error) {
                                showMessage(error, 3);
                            }
                        }));
            }
        });
        dialog.show();
    }

    @Override
    public void onShareVideo(PlayerBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);//分享视频
        bundle.putInt("video_type", bean.getVideo_type());
        bundle.putString("video_id", bean.getVideo_id());
        bundle.putString("path", bean.getPath());
        bundle.putString("title", bean.getVideoname());
        bundle.putString("forwarder", bean.getForwarder());
        bundle.putString("cover", bean.getCover());
        go2Activity(ShareDynamicActivity.class, bundle);
    }

    @Override
    public void finish() {
        // Posted before finishing, with the list as changed here and the last viewed position.
        EventBus.getDefault().post(new VideoEvent(playerBeanList, fromIndex, position));
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players whenever the page is paused.
        Jzvd.releaseAllVideos();
    }
}
