/*
 * Shows a user's circle page: a header card with counts, cover, avatar and action buttons, above
 * that user's list of posts. addHeader inflates the header. onRefreshHeader hands off to
 * onLoadHead, which fetches the circle info, and setViewData fills the header and picks the
 * buttons by comparing the signed-in user with userId. Likes, follow changes and cover uploads
 * each send a request, then patch one adapter item or reload the header. EventBus events from
 * other screens patch, refresh or remove items, apply video results, and start a cover upload
 * after a photo is picked.
 */
package com.tx.wljy.community.fragment;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.list.BaseListFragment;
import com.hx.frame.bean.CircleHotspotBean;
import com.hx.frame.bean.CircleInfoBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.CircleBgEvent;
import com.hx.frame.event.DeleteListItemEvent;
import com.hx.frame.event.RefreshListCHFragmentEvent;
import com.hx.frame.event.VideoEvent;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.BigImageDialog;
import com.tx.wljy.community.activity.PublishActivity;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.home.adapter.CircleHotspotAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.utils.UploadPicUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers as the adapter's like-click listener, so taps on a post's like button end up in
 * onCircleLike.
 */
public class MyDynamicsFragment extends BaseListFragment implements CircleHotspotAdapter.onCircleLikeItemClickListener {
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private int index = 0;
    private String userId = "";
    /**
     * Given to the adapter and matched against VideoEvent.fromIndex, so only player results that
     * carry 1 are applied to this list.
     */
    public int fromIndex = 1;
    private CircleHotspotAdapter circleHotspotAdapter;
    private RelativeLayout viewLay;
    private ImageView top_banner_iv;
    private Button twoBt;
    private ImageView headIv;
    private TextView like_tv;
    private TextView follow_tv;
    private TextView fans_tv;
    private TextView publish_tv;
    private TextView nick_name_tv;
    private TextView mine_sign_tv;
    /**
     * Tag written into the shared Constants.FRONT_COVER before the photo picker opens. The
     * CircleBgEvent handler uploads only while the shared value still equals this tag.
     */
    private int FRONT_COVER = 2;
    private Button oneBt;

    public static MyDynamicsFragment newInstance(int index, String userId) {
        MyDynamicsFragment sF = new MyDynamicsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("userId", userId);
        sF.setArguments(bundle);
        return sF;
    }

    @Override
    public void initAdapter() {
        index = getArguments().getInt("index");
        userId = getArguments().getString("userId");
        // Turns off loading at creation. The first fetch then comes from onMyResume while the
        // header is still hidden.
        isRequestWhenOnCreate = false;
        // userId is the profile being viewed, which may not be the signed-in user. The adapter
        // gets it along with fromIndex.
        circleHotspotAdapter = new CircleHotspotAdapter(getActivity(), getContext(), mLRecyclerView, userId, fromIndex);
        circleHotspotAdapter.setCircleLikeItemClickListener(this);
        adapter = circleHotspotAdapter;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onMyResume() {
        // The header card stays GONE until setViewData first succeeds, so every resume refreshes
        // the list until the circle info has loaded once.
        if (viewLay.getVisibility() == View.GONE) {
            startRefresh();
        }
    }

    @Override
    public void addHeader() {
        //头部
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.circle_hotspot_head, null, false);
        // view_lay is the part of the header whose visibility onMyResume checks.
        viewLay = view.findViewById(R.id.view_lay);
        top_banner_iv = view.findViewById(R.id.top_banner_iv);

        twoBt = view.findViewById(R.id.follow_bt);//关注
        headIv = view.findViewById(R.id.mine_head_iv);//用户头像
        like_tv = view.findViewById(R.id.like_tv);//点赞
        follow_tv = view.findViewById(R.id.follow_tv);//关注
        fans_tv = view.findViewById(R.id.fans_tv);//粉丝
        publish_tv = view.findViewById(R.id.publish_tv);//发布
        nick_name_tv = view.findViewById(R.id.nick_name_tv);//昵称
        mine_sign_tv = view.findViewById(R.id.mine_sign_tv);//我的签名

        //动态适应高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top_banner_iv.getLayoutParams();
        // Gives the cover a 3:2 width-to-height ratio. For example, a 1080 px wide screen gives a
        // height of 1080 * 2 / 3 = 720 px.
        layoutParams.height = (DensityUtil.getScreenWidth(getActivity()) * 2) / 3;
        top_banner_iv.setLayoutParams(layoutParams);

        oneBt = view.findViewById(R.id.publish_bt);//发布
        // The header goes through lAdapter, not adapter, so it sits above the post rows.
        lAdapter.addHeaderView(view);
    }

    @Override
    public void onCircleLikeItemClick(CircleHotspotBean bean, int position) {
        onCircleLike(bean, position);
    }

    private void onCircleLike(CircleHotspotBean bean, int position) {
        // Does nothing without a signed-in user. The request sends the liker's id, the post
        // author's id, the post id and 0.
        final UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .circleLike(userInfo.getUser_id(), bean.getUser_id(), bean.getId(), 0)
                    .compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            // Flips the state and adjusts the count to match. Status 2 becomes 1
                            // and adds one (for example 5 becomes 6). Status 1 becomes 2 and takes
                            // one away. Any other value becomes 1 and adds one.
                            bean.setLike_status(bean.getLike_status() == 1 ? 2 : 1);
                            bean.setLike_num(bean.getLike_status() == 1 ? bean.getLike_num() + 1 : bean.getLike_num() - 1);
                            // Only this row is redrawn, so the list keeps its scroll position.
                            circleHotspotAdapter.setUpdateItemChanged(position, bean);
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String s) {
                            hideLoading();
                            showMessage(s, 3);
                        }
                    }));
        }
    }


    /**
     * 刷新item
     */
    @Subscribe
    public void onEventMainThread(RefreshListCHFragmentEvent event) {
        // An event with a bean replaces just that row. An empty event reloads the whole list.
        if (event != null && event.bean != null) {
            circleHotspotAdapter.setUpdateItemChanged(event.position, event.bean);
        } else {
            //刷新列表
            startRefresh();
        }
    }

    /**
     * 点击播放结果返回
     */
    @Subscribe
    public void onEvent(VideoEvent event) {
        // Only results tagged with fromIndex 1 apply here. event.position must be a valid index
        // into the adapter's current list.
        if (event != null && event.playerBeanList != null && event.fromIndex == 1) {
            CircleHotspotBean bean = circleHotspotAdapter.getDataList().get(event.position);
            bean.setMedias(event.playerBeanList);
            // Swaps the media list returned by the player into the post at that position, then
            // redraws the row.
            circleHotspotAdapter.setUpdateItemChanged(event.position, bean);
        }
    }

    @Override
    public void onRefreshHeader() {
        onLoadHead();
    }

    /**
     * 获取圈子信息
     */
    private void onLoadHead() {
        // Fetches the counts, cover, avatar and follow state for userId, as seen by the signed-in
        // user.
        final UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .getCircleInfo(userInfo.getUser_id(), userId)
                    .compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<CircleInfoBean>() {
                        @Override
                        public void accept(final CircleInfoBean bean) {
                            hideLoading();
                            if (bean != null) {
                                setViewData(bean);
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String s) {
                            hideLoading();
                            showMessage(s, 3);
                        }
                    }));
        }
    }

    private void setViewData(final CircleInfoBean bean) {
        // Showing the header also stops onMyResume from refreshing again.
        viewLay.setVisibility(View.VISIBLE);
        like_tv.setText("获赞：" + bean.getPraise_num());

        follow_tv.setText("关注：" + bean.getFollow_num());

        fans_tv.setText("粉丝：" + bean.getFans_num());

        publish_tv.setText("发布：" + bean.getPublish_num());

        mine_sign_tv.setText(bean.getAutograph());

        //头部
        if (!StringUtils.isEmpty(bean.getCircle_cover())) {
            ImageLoaderUtil.getInstance().loadCircleImage(mContext, bean.getCircle_cover(), top_banner_iv);
        }
        //头像
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, bean.getAvatar(), headIv);

        //昵称
        nick_name_tv.setText(bean.getNickname());
        //认证
        if (bean.getRealname() == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.certification_mark_icon);
            nick_name_tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            nick_name_tv.setCompoundDrawablePadding(5);
        }
        final UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            // Signed-in user viewing their own page: a publish button, no follow button, and a tap
            // on the cover to change it.
            if (userInfo.getUser_id().equals(userId)) {
                //本人
                oneBt.setText("+发布");
                oneBt.setVisibility(View.VISIBLE);
                twoBt.setVisibility(View.GONE);
                //选择背景
                top_banner_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks this fragment as the one waiting for the picked photo, which the
                        // CircleBgEvent handler later checks.
                        Constants.FRONT_COVER = FRONT_COVER;
                        ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(MyDynamicsFragment.this, 0);
                        // One image only, because the cover is a single picture.
                        choosePhotoDialog.setMaxCount(1);
                        choosePhotoDialog.show();
                    }
                });
                //发布
                oneBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        go2Activity(PublishActivity.class);
                    }
                });

            } else {
                //别人
                int is_follow = bean.getIs_follow();
                if (is_follow == 3) {
                    oneBt.setVisibility(View.VISIBLE);
                    oneBt.setText("+聊天");
                    twoBt.setVisibility(View.GONE);
                    //聊天
                    oneBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserBean userBean = AppUtils.getInstance().getUserInfo();
                            if (userBean != null) {
                                // Puts the signed-in user's name, nickname and avatar into the
                                // chat library's cache before opening a private chat. The
                                // profile's username is used as the target id.
                                RongIM.getInstance().refreshUserInfoCache(
                                        new UserInfo(userBean.getUsername(), userBean.getNickname(), Uri.parse(userBean.getAvatar())));
                                RongIM.getInstance().startConversation(getContext(),
                                        Conversation.ConversationType.PRIVATE, bean.getUsername(), bean.getNickname());
                            }
                        }
                    });
                } else if (is_follow == 1) {
                    oneBt.setVisibility(View.GONE);
                    twoBt.setVisibility(View.VISIBLE);
                    twoBt.setText("+关注");
                    //关注 取关
                    twoBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends a follow-state change for the profile's userId. On success,
                            // onCancelFollow reloads the header so the buttons match the new
                            // state.
                            onCancelFollow(userId);
                        }
                    });
                } else if (is_follow == 2) {
                    oneBt.setVisibility(View.GONE);
                    twoBt.setVisibility(View.VISIBLE);
                    twoBt.setText("已关注");
                }
            }
        }
        //查看头像大图
        headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a one-item list so the avatar opens in the big-image dialog at index 0.
                List<String> list = new ArrayList<>();
                list.add(bean.getAvatar());
                BigImageDialog imageDialog = new BigImageDialog(getActivity());
                imageDialog.onViewData((ArrayList<String>) list, 0);
                imageDialog.show();
            }
        });
    }

    /**
     * 取关
     */
    private void onCancelFollow(String followUserId) {
        final UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            // The loading shown here is hidden in both the success and error branches.
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .cancelFollow(userInfo.getUser_id(), followUserId)
                    .compose(RxHelper.handleResult()).subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            // Fetches the circle info again so the counts and buttons reflect the
                            // new follow state.
                            onLoadHead();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String s) {
                            hideLoading();
                            showMessage(s, 3);
                        }
                    }));
        }
    }

    //上传背景
    @Subscribe
    public void onEventMainThread(CircleBgEvent event) {
        // Ignores empty paths. It also ignores photos picked while another screen owns
        // Constants.FRONT_COVER.
        if (!StringUtils.isEmpty(event.picPath) && Constants.FRONT_COVER == FRONT_COVER) {
            upLoadPic(event.picPath);
        }
    }

    public void upLoadPic(String imgUrl) {
        List<String> list = new ArrayList<>();
        list.add(imgUrl);
        final UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            // Uploads the single path with the "cover" type. The new cover is shown only if the
            // server returns a non-empty url.
            UploadPicUtil.getInstance().upLoadCircleBg(getActivity(), userInfo.getUser_id(), "cover", list, this, new UploadPicUtil.UpLoadHeadSuccessListener() {
                @Override
                public void success(String url) {
                    if (!StringUtils.isEmpty(url)) {
                        ImageLoaderUtil.getInstance().loadCircleImage(mContext, url, top_banner_iv);
                    }
                }
            });
        }
    }

    /**
     * 删除item
     */
    @Subscribe
    public void onEventMainThread(DeleteListItemEvent event) {
        // Removes the deleted post's row. The position must be valid in this adapter.
        circleHotspotAdapter.remove(event.position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_hotspot_fragment;
    }
}
