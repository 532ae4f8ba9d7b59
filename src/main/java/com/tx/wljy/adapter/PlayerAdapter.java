/*
 * Binds a list of PlayerBean items to full-size video rows in a RecyclerView and wires each row's
 * controls. Binding sets up a looping player on a proxy URL for the item's path, fills in the
 * title, counts and logo, and picks the like and collect icons from the bean's flags. Like and
 * collect clicks send a request for the logged-in user; on success they flip the bean's flag, swap
 * the icon and write the bean back into the list without a refresh. Comment and share clicks, and
 * the play/pause state of each player, go to optional outside listeners. playVideo releases all
 * players and then starts the one in a chosen visible child.
 */
package com.tx.wljy.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.base.adapter.BaseRecAdapter;
import com.hx.frame.base.adapter.BaseRecViewHolder;
import com.hx.frame.bean.PlayerBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.app.MyApplication;
import com.tx.wljy.listener.OnVideoStateListener;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.view.JZVideoPlayerStandardLoopVideo;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps the host activity for resources, messages and holding request subscriptions; both
 * listeners are optional and are checked for null each time they are used.
 */
public class PlayerAdapter extends BaseRecAdapter<PlayerBean, PlayerAdapter.VideoViewHolder> {

    private BaseFragmentActivity mContext;
    private onCommentItemClickListener commentItemClickListener;
    public OnVideoListener onVideoListener;

    public PlayerAdapter(List<PlayerBean> list, BaseFragmentActivity context) {
        super(list);
        this.mContext = context;
    }

    @Override
    public void onHolder(final VideoViewHolder holder, final PlayerBean bean, final int position) {
        // Changes the existing layout params in place so every row fills its parent in both
        // directions.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // play through the local caching proxy
        String proxyUrl = MyApplication.getProxy(mContext).getProxyUrl(bean.getPath());
        // The source holds one labelled entry, so index 0 is its only URL; looping makes the
        // player start over when it reaches the end.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("高清", proxyUrl);
        JZDataSource jzDataSource = new JZDataSource(map, "");
        jzDataSource.looping = true;
        jzDataSource.currentUrlIndex = 0;
        jzDataSource.headerMap.put("key", "value");
        holder.videoPlayer.setUp(jzDataSource, 0);
        // A new listener is set on every bind, replacing the one left by the row's previous item.
        // It reads onVideoListener when an event fires, so a listener set after binding still gets
        // events.
        holder.videoPlayer.setOnVideoStateListener(new OnVideoStateListener() {
            @Override
            public void onVideoPlaying() {
                if (onVideoListener != null) {
                    onVideoListener.VideoPlayState(true, holder.videoPlayer);
                }
            }

            @Override
            public void onVideoPause() {
                if (onVideoListener != null) {
                    onVideoListener.VideoPlayState(false, holder.videoPlayer);
                }
            }
        });
        // Counts are stored as strings and shown as they are.
        holder.commentTv.setText(bean.getComment());
        holder.likeTv.setText(bean.getLike());
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, bean.getLogo(), holder.loggoIv);
        holder.titleTv.setText(bean.getVideoname());
        // The icon is chosen from the bean on every bind so a recycled row does not keep the
        // previous item's state. The same icon pairs are used when a request succeeds.
        Drawable drawable;
        if (bean.isIslike()) {
            drawable = mContext.getResources().getDrawable(R.mipmap.heart_icon);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.thumbnail_ic);
        }
        holder.likeTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        Drawable collectionDrawable;
        if (bean.isIs_collect()) {
            collectionDrawable = mContext.getResources().getDrawable(R.mipmap.play_collection_yes);
        } else {
            collectionDrawable = mContext.getResources().getDrawable(R.mipmap.play_collection_no);
        }
        holder.collectionTv.setCompoundDrawablesWithIntrinsicBounds(null, collectionDrawable, null, null);

        // Each click handler captures this bind's bean, position and view; a rebind replaces all
        // of them.
        holder.collectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoCollect(bean, position, holder.collectionTv);
            }
        });
        holder.likeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(bean, position, holder.likeTv);
            }
        });
        holder.commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onCommentItemClick(bean, position, holder.commentTv);
                }
            }
        });
        holder.shareVideoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onShareVideo(bean);
                }
            }
        });


    }

    /**
     * Nothing happens when no user is logged in. The bean's flag is changed only in the success
     * callback, so a failed request leaves the icon as it was and shows the error message instead.
     */
    private void onVideoCollect(final PlayerBean bean, final int position, final TextView collectionTv) {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .giveVideoCollect(userInfo.getUser_id(), bean.getVideo_id(), bean.getVideo_type())
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // The request only toggles the state. For example, with is_collect
                            // true the bean becomes false and shows the empty icon; with false it
                            // becomes true and shows the filled one.
                            if (bean.isIs_collect()) {
                                bean.setIs_collect(false);
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.play_collection_no);
                                collectionTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            } else {
                                bean.setIs_collect(true);
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.play_collection_yes);
                                collectionTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            }
                            setUpdateNoChanged(position, bean);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            mContext.showMessage(msg, 3);
                        }
                    });
            // The subscription is handed to the activity, which holds it with its other requests.
            mContext.addDisposable(disposable);
        }

    }

    /**
     * Works like onVideoCollect, but also adjusts the like count shown on the row.
     */
    private void onSubmit(final PlayerBean bean, final int position, final TextView likeTv) {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {

            Disposable disposable = ApiClient.getInstance().getRetrofit().create(Api.class)
                    .giveLike(userInfo.getUser_id(), bean.getVideo_id(), bean.getTopic_type(), bean.getOrdertype())
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // For example, liked with count "12" becomes unliked with 11. Not
                            // liked with count "12" becomes liked with 13. An empty count gives 0
                            // when unliking and 1 when liking.
                            int likeTotal;
                            if (bean.isIslike()) {
                                bean.setIslike(false);
                                String like = bean.getLike();
                                if (StringUtils.isEmpty(like)) {
                                    likeTotal = 0;
                                } else {
                                    likeTotal = Integer.valueOf(like) - 1;
                                }
                                bean.setLike(String.valueOf(likeTotal));
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.thumbnail_ic);
                                likeTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            } else {
                                bean.setIslike(true);
                                String like = bean.getLike();
                                if (StringUtils.isEmpty(like)) {
                                    likeTotal = 1;
                                } else {
                                    likeTotal = Integer.valueOf(like) + 1;
                                }
                                bean.setLike(String.valueOf(likeTotal));
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.heart_icon);
                                likeTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            }
                            // The bean is written back first. The text is then set from likeTotal,
                            // so it shows the count computed above.
                            setUpdateNoChanged(position, bean);
                            likeTv.setText(String.valueOf(likeTotal));
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String msg) {
                            mContext.showMessage(msg, 3);
                        }
                    });
            mContext.addDisposable(disposable);
        }

    }


    /**
     * 处理局部刷新的问题
     */
    public void setUpdateNoChanged(int position, PlayerBean item) {
        List<PlayerBean> data = getData();
        if (data.size() > 0) {
            data.set(position, item);
        }
    }

    @Override
    public VideoViewHolder onCreateHolder() {
        // Every row is built by inflating the same item layout.
        return new VideoViewHolder(getViewByRes(R.layout.player_item));
    }

    /**
     * position is an index among the RecyclerView's current child views, not an adapter position.
     * All Jzvd players are released before the chosen one starts, so only that one plays. Either
     * value of direction starts the video the same way.
     */
    public void playVideo(int position, RecyclerView rvListView, int direction, boolean isMoveToPos) {
        if (rvListView != null) {
            // getChildAt gives null for an index outside the current children, and then nothing
            // happens.
            View startView = rvListView.getChildAt(position);
            if (startView != null) {
                Jzvd.releaseAllVideos();
                final JZVideoPlayerStandardLoopVideo player = startView.findViewById(R.id.video_player);
                if (direction == 1) {
                    player.startVideo();
                } else {
                    player.startVideo();
                }
            }
        }
    }


    public void setCommentItemClickListener(onCommentItemClickListener itemClickListener) {
        commentItemClickListener = itemClickListener;
    }

    public void setOnVideoListener(OnVideoListener listener) {
        this.onVideoListener = listener;
    }

    /**
     * Called with true when a row's player starts playing and false when it pauses, along with
     * that row's player.
     */
    public interface OnVideoListener {
        void VideoPlayState(boolean play, JZVideoPlayerStandardLoopVideo videoPlayer);
    }

    /**
     * A comment click passes the bean, its bound position and the comment view; a share click
     * passes only the bean.
     */
    public interface onCommentItemClickListener {
        void onCommentItemClick(PlayerBean url, int position, TextView textView);

        void onShareVideo(PlayerBean bean);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and are read by onHolder on
     * each bind.
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        @BindView(R.id.video_player)
        JZVideoPlayerStandardLoopVideo videoPlayer;
        @BindView(R.id.loggo_iv)
        CircleImageView loggoIv;
        @BindView(R.id.like_tv)
        TextView likeTv;
        @BindView(R.id.comment_tv)
        TextView commentTv;
        @BindView(R.id.collection_tv)
        TextView collectionTv;
        @BindView(R.id.share_video_tv)
        TextView shareVideoTv;
        @BindView(R.id.title_tv)
        TextView titleTv;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
