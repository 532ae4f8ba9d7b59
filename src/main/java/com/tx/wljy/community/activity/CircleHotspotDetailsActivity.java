/*
 * Shows one circle post with its comments. Intent extras supply the post bean, its list position
 * and a cell width. The post is drawn as a list header, and the comment adapter fills the rows
 * below it. initAdapter and addHeader both read the bean that initTitle loads, so they depend on
 * it having run. Liking, commenting and deleting each call the API through Rx, update the same
 * bean and its views on success, and show the returned message on error. Back sends the changed
 * bean with its position over EventBus, while a successful delete posts a sticky event and closes
 * the screen.
 */
package com.tx.wljy.community.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.list.BaseListActivity;
import com.hx.frame.bean.CircleHotspotBean;
import com.hx.frame.bean.PlayerBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.DeleteListItemEvent;
import com.hx.frame.event.RefreshListCHFragmentEvent;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.PlayerActivity;
import com.tx.wljy.activity.WebActivity;
import com.tx.wljy.community.adapter.CircleCommentAdapter;
import com.tx.wljy.community.adapter.CircleHotsFileAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ButtomDialog;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.view.MyGridView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CircleHotspotDetailsActivity extends BaseListActivity {
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.buttom_lay)
    LinearLayout buttomLay;
    @BindView(R.id.publish_bt)
    Button publishBt;
    @BindView(R.id.comment_content_et)
    EditText commentContentEt;
    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private CircleCommentAdapter circleCommentAdapter;
    private TextView praiseTv, commentTv;
    private ImageView clickZanIv;
    /**
     * Width from the "width" extra, default 0. It is handed only to the media grid adapter.
     */
    private int mWidth = 0;
    private UserBean userBean;
    /**
     * Index of this post in the calling list, default 0. It is sent back in the refresh and delete
     * events and passed to the player.
     */
    private int position = 0;
    @BindView(R.id.comment_tips_tv)
    TextView commentTipsTv;
    /**
     * The one post object for this screen. The header build, likes and comments all change this
     * object, and onBackPressed sends it back as it stands.
     */
    private CircleHotspotBean circleHotspotBean = null;

    @Override
    protected void initTitle() {
        setTitle("动态详情");
        mWidth = getIntent().getIntExtra("width", 0);
        position = getIntent().getIntExtra("position", 0);
        circleHotspotBean = (CircleHotspotBean) getIntent().getSerializableExtra("bean");
        buttomLay.setVisibility(View.VISIBLE);
        userBean = AppUtils.getInstance().getUserInfo();

        // The bean is dereferenced without a null check, so the "bean" extra is required. The more
        // icon is set only when a user is logged in and the post's author id equals that user's
        // id.
        if(userBean != null && circleHotspotBean.getUser_id().equals(userBean.getUser_id())) {
            setRightIconID(R.mipmap.more_icon);
        }
    }

    @Override
    public void initAdapter() {
        circleCommentAdapter = new CircleCommentAdapter(this, lRecyclerView, circleHotspotBean.getId());
        // The same adapter object is stored in the base class field, which makes the cast on the
        // next line valid.
        adapter = circleCommentAdapter;
        ((CircleCommentAdapter) adapter).setView(1);
    }

    private RelativeLayout shareRay;
    private TextView shareTypeTv, shareTitleTv;
    private ImageView shareVideoTipsIv, shareImageIv;

    @Override
    public void addHeader() {
        // Inflated with no parent. It is attached at the end of this method by
        // lAdapter.addHeaderView.
        View headView = LayoutInflater.from(this).inflate(R.layout.circle_hotspot_detalis_head_item, null, false);
        MyGridView imageTableGv = headView.findViewById(R.id.image_table_gv);
        ImageView headIv = headView.findViewById(R.id.head_iv);
        TextView nickNameTv = headView.findViewById(R.id.nick_name_tv);
        TextView timeTv = headView.findViewById(R.id.time_tv);
        TextView contentTv = headView.findViewById(R.id.content_tv);


        TextView browseTv = headView.findViewById(R.id.browse_tv);
        praiseTv = headView.findViewById(R.id.praise_tv);
        commentTv = headView.findViewById(R.id.comment_tv);
        clickZanIv = headView.findViewById(R.id.click_zan_iv);

        shareRay = headView.findViewById(R.id.share_ray);
        shareTypeTv = headView.findViewById(R.id.share_type_tv);
        shareTitleTv = headView.findViewById(R.id.share_title_tv);
        shareVideoTipsIv = headView.findViewById(R.id.share_video_tips_iv);
        shareImageIv = headView.findViewById(R.id.share_image_iv);

        LinearLayout clickZanLay = headView.findViewById(R.id.click_zan_lay);

        final TextView tvExpandOrFold = headView.findViewById(R.id.tv_expand_or_fold);

        // With a null bean the header is still added, but with no text, images or listeners.
        if (circleHotspotBean != null) {
            // A new map is made on every header build, so the lookup further down always returns
            // -1 and the measuring branch runs.
            mTextStateList = new SparseArray<>();
            // Opening the details counts as one more view
            circleHotspotBean.setView_num(circleHotspotBean.getView_num() + 1);
            List<PlayerBean> picList = circleHotspotBean.getMedias();
            // The grid is used for any type except 3 and 4 when there is at least one media item.
            // For example, type 1 with three pictures shows the grid and hides the share card.
            if (circleHotspotBean != null && picList != null && picList.size() > 0 && circleHotspotBean.getType() != 3 && circleHotspotBean.getType() != 4) {
                imageTableGv.setVisibility(View.VISIBLE);
                CircleHotsFileAdapter circleHotsFileAdapter = new CircleHotsFileAdapter(this, mWidth, picList);
                imageTableGv.setAdapter(circleHotsFileAdapter);

                shareRay.setVisibility(View.GONE);
            } else {
                // Reached for type 3 or 4, or for any post without media. The share card is filled
                // only when there is media, so here the type is always 3 or 4 and the first item
                // is used. With no media, the card's visibility is left as the layout sets it.
                imageTableGv.setVisibility(View.GONE);

                if (picList != null && picList.size() > 0) {
                    PlayerBean playerBean = picList.get(0);

                    if (circleHotspotBean.getType() == 3) {
                        shareRay.setVisibility(View.VISIBLE);
                        shareTypeTv.setText("分享文章  @" + playerBean.getForwarder());
                        shareTitleTv.setText(playerBean.getVideoname());
                        shareVideoTipsIv.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(playerBean.getCover()))
                            ImageLoaderUtil.getInstance().loadCircleImage(CircleHotspotDetailsActivity.this, playerBean.getCover(), shareImageIv);
                    } else if (circleHotspotBean.getType() == 4) {
                        shareRay.setVisibility(View.VISIBLE);
                        shareTypeTv.setText("分享视频  @" + playerBean.getForwarder());
                        shareTitleTv.setText(playerBean.getVideoname());
                        shareVideoTipsIv.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(playerBean.getCover()))
                            ImageLoaderUtil.getInstance().loadCircleImage(CircleHotspotDetailsActivity.this, playerBean.getCover(), shareImageIv);
                    }
                    // The click target depends on the first item's own type, not on the post type.
                    // Type 3 opens a web page with the user id appended as a query parameter. Type
                    // 4 opens the player on the whole media list at index 0.
                    shareRay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(playerBean.getType() == 3) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", playerBean.getVideoname());
                                // getUserInfo() is dereferenced directly here, so this click needs
                                // a logged-in user.
                                bundle.putString("url", playerBean.getPath() + "?userid=" + AppUtils.getInstance().getUserInfo().getUser_id());
                                AppUtils.getInstance().go2Activity(CircleHotspotDetailsActivity.this, WebActivity.class, bundle);
                            } else if(playerBean.getType() == 4) {
                                Bundle bundle = new Bundle();
                                // The cast throws unless the list returned by getMedias is itself
                                // Serializable.
                                bundle.putSerializable("playerBeanList", (Serializable) picList);
                                bundle.putInt("position", position);
                                bundle.putInt("index", 0);
                                BaseAppUtils.getInstance().go2Activity(CircleHotspotDetailsActivity.this, PlayerActivity.class, bundle);
                            }
                        }
                    });
                }

                headIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            }
            nickNameTv.setText(circleHotspotBean.getNickname());
            contentTv.setText(circleHotspotBean.getContent());
            timeTv.setText(circleHotspotBean.getCreate_time());
            // This is the count already raised by one above, and the same raised value goes back
            // with the bean on back press.
            browseTv.setText(String.valueOf(circleHotspotBean.getView_num()));
            praiseTv.setText(String.valueOf(circleHotspotBean.getLike_num()));
            commentTv.setText(String.valueOf(circleHotspotBean.getComment_num()));


            ImageLoaderUtil.getInstance().loadCircleImage(this, circleHotspotBean.getAvatar(), headIv);


            // Post ids must parse as integers, since they key the state map here and in the toggle
            // handler. A non-numeric id throws NumberFormatException. Values are -1 unknown, 1
            // fits, 2 collapsed and 3 expanded.
            int state = mTextStateList.get(Integer.parseInt(circleHotspotBean.getId()), -1);

            switch (state) {
                case -1:
                    // The line count is known only after layout, so a one-shot pre-draw listener
                    // measures the full text. Text over MAX_LINE_COUNT is clipped and shows the
                    // "全文" toggle, while shorter text hides the toggle. For example, text that
                    // wraps to 9 lines is cut to 6 and marked collapsed, and 4 lines is marked as
                    // fitting.
                    contentTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removed before measuring so the check runs once. On a later draw the
                            // clipped text would report at most six lines and be recorded as
                            // fitting.
                            contentTv.getViewTreeObserver().removeOnPreDrawListener(this);
                            if (contentTv.getLineCount() > MAX_LINE_COUNT) {
                                contentTv.setMaxLines(MAX_LINE_COUNT);
                                tvExpandOrFold.setVisibility(View.VISIBLE);
                                tvExpandOrFold.setText("全文");
                                mTextStateList.put(Integer.parseInt(circleHotspotBean.getId()), STATE_COLLAPSED);
                            } else {
                                tvExpandOrFold.setVisibility(View.GONE);
                                mTextStateList.put(Integer.parseInt(circleHotspotBean.getId()), STATE_NOT_OVERFLOW);
                            }
                            // Returning true lets the current draw go ahead.
                            return true;
                        }
                    });
                    // The line limit is lifted before the text is set, so the measurement counts
                    // every wrapped line.
                    contentTv.setMaxLines(Integer.MAX_VALUE);
                    contentTv.setText(circleHotspotBean.getContent());
                    break;
                case STATE_NOT_OVERFLOW:
                    tvExpandOrFold.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    contentTv.setMaxLines(MAX_LINE_COUNT);
                    tvExpandOrFold.setVisibility(View.VISIBLE);
                    tvExpandOrFold.setText("全文");
                    break;
                case STATE_EXPANDED:
                    contentTv.setMaxLines(Integer.MAX_VALUE);
                    tvExpandOrFold.setVisibility(View.VISIBLE);
                    tvExpandOrFold.setText("收起");
                    break;
            }
            // The -1 branch has already set the text, so only the other states set it here.
            if (state != -1) {
                contentTv.setText(circleHotspotBean.getContent());
            }
            // A click only switches between collapsed and expanded. In the unknown and fitting
            // states it does nothing.
            tvExpandOrFold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int state = mTextStateList.get(Integer.parseInt(circleHotspotBean.getId()), -1);
                    if (state == STATE_COLLAPSED) {
                        contentTv.setMaxLines(Integer.MAX_VALUE);
                        tvExpandOrFold.setText("收起");
                        mTextStateList.put(Integer.parseInt(circleHotspotBean.getId()), STATE_EXPANDED);
                    } else if (state == STATE_EXPANDED) {
                        contentTv.setMaxLines(MAX_LINE_COUNT);
                        tvExpandOrFold.setText("全文");
                        mTextStateList.put(Integer.parseInt(circleHotspotBean.getId()), STATE_COLLAPSED);
                    }

                }
            });

            // Status 2 shows the normal icon and 1 the pressed one. Any other value keeps the
            // layout's default icon.
            if (circleHotspotBean.getLike_status() == 2) {
                clickZanIv.setImageResource(R.mipmap.ico_zan_normal);
            } else if (circleHotspotBean.getLike_status() == 1) {
                clickZanIv.setImageResource(R.mipmap.ico_zan_pressed);
            }

            clickZanLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCircleLike(circleHotspotBean, position);
                }
            });
        }
        lAdapter.addHeaderView(headView);
    }

    /**
     * 圈子点赞
     *
     * @param bean
     */
    private void onCircleLike(CircleHotspotBean bean, int position) {
        // Nothing is sent when no user is logged in. The request carries no like direction, and
        // the success handler flips the local status between 1 and 2.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).circleLike(userBean.getUser_id(), bean.getUser_id(), bean.getId(), 0).compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            // Toggle the like state locally and adjust the counter
                            bean.setLike_status(bean.getLike_status() == 1 ? 2 : 1);
                            // The count follows the new status. Status 2 with 5 likes becomes 1
                            // with 6, and status 1 with 6 becomes 2 with 5. Any status other than
                            // 1 becomes 1 and adds one.
                            bean.setLike_num(bean.getLike_status() == 1 ? bean.getLike_num() + 1 : bean.getLike_num() - 1);

                            if (bean.getLike_status() == 2) {
                                clickZanIv.setImageResource(R.mipmap.ico_zan_normal);
                            } else if (bean.getLike_status() == 1) {
                                clickZanIv.setImageResource(R.mipmap.ico_zan_pressed);
                            }
                            praiseTv.setText(String.valueOf(bean.getLike_num()));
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

    @Override
    public void onBackPressed() {
        // Default back handling is replaced by this method. The bean carries the raised view count
        // and any like or comment changes made here, and it is sent with its list position before
        // finish() closes the screen.
        EventBus.getDefault().post(new RefreshListCHFragmentEvent(circleHotspotBean, position));

        finish();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.circle_hotspot_details_activity;
    }


    /**
     * Post text longer than six lines starts collapsed behind the toggle.
     */
    private final int MAX_LINE_COUNT = 6;
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;
    /**
     * Expand state per post id, parsed to int. It is created in addHeader, so it is null until the
     * header has been built.
     */
    private SparseArray<Integer> mTextStateList;

    /**
     * rightIV is the title bar's right icon. initTitle only sets its image for the author's own
     * post.
     */
    @OnClick({R.id.comment_tips_tv, R.id.publish_bt,R.id.rightIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_tips_tv:
                // Tapping the reply tip clears and hides it.
                commentTipsTv.setText("");
                commentTipsTv.setVisibility(View.GONE);
                break;
            case R.id.publish_bt:
                // The keyboard is closed before the empty check, so it closes even when nothing is
                // sent.
                SoftKeyboardUtil.collapseSoftInputMethod(commentContentEt, this);

                String content = commentContentEt.getText().toString();
                if (StringUtils.isEmpty(content)) {
                    showMessage("请输入评论内容", 2);
                } else {
                    onPublishComment(1, content, "", circleHotspotBean.getId());
                }
                break;
            case R.id.rightIV:
                outDeleteView();
                break;
        }
    }

    private void outDeleteView() {
        LayoutInflater inflater = getLayoutInflater();
        // Bottom sheet with a delete item and a cancel item. Both dismiss the dialog first, and
        // only the delete item calls onDeleteTopic.
        final ButtomDialog mChooseDialog = new ButtomDialog(this);
        View contentView = inflater.inflate(R.layout.item_out_login, null);
        TextView outLoginTv = (TextView) contentView
                .findViewById(R.id.out_login_tv);
        outLoginTv.setText("删除");
        outLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
                onDeleteTopic();
            }
        });
        TextView actionSheetCancelTv = (TextView) contentView
                .findViewById(R.id.action_sheet_cancel_tv);
        actionSheetCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
            }
        });
        mChooseDialog.setContentView(contentView);
        mChooseDialog.show();
    }

    private void onDeleteTopic() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        // Nothing is sent when no user is logged in.
        if (userBean != null) {
            showLoading();
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).deleteTopic(userBean.getUser_id(), circleHotspotBean.getId()).compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            showMessage("删除成功", 1);
                            // Sticky, so a subscriber that registers after this screen has
                            // finished still gets the event, with the position and bean of the
                            // deleted post.
                            EventBus.getDefault().postSticky(new DeleteListItemEvent(position,circleHotspotBean));

                            finish();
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

    private void onPublishComment(int flag, String content, String type, String id) {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            // On success the server result is the post's new comment count, which replaces the
            // local count. A null result leaves the count as it was.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).circlePublishComment(userBean.getUser_id(), content, flag, type, id).compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Integer>() {
                        @Override
                        public void accept(Integer o) {
                            hideLoading();

                            if (o != null) {
                                int comment_num = o;
                                commentTv.setText(String.valueOf(comment_num));
                                circleHotspotBean.setComment_num(comment_num);
                            }

                            // The input and the reply tip are cleared, and startRefresh then
                            // reloads the comment list.
                            commentContentEt.setText("");
                            commentTipsTv.setText("");
                            commentTipsTv.setVisibility(View.GONE);

                            startRefresh();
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

}
