/*
 * Feeds a paged list of circle hot-topic posts into a recycler view and renders each post row. The
 * base list adapter asks getRequestObservable for each page, 20 posts per request, and turns the
 * returned JSON array into beans through getParseData. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the position to the holder's buildUI. buildUI picks between an image grid
 * and a share card, restores the collapsed or expanded text state kept per post in mTextStateList,
 * and sets the click targets. Like taps go out to a listener registered through
 * setCircleLikeItemClickListener; detail, comment and avatar taps open activities directly.
 */
package com.tx.wljy.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.hx.frame.api.Api;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.CircleHotspotBean;
import com.hx.frame.bean.PlayerBean;
import com.hx.frame.utils.BaseAppUtils;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.activity.NoticeDetailsActivity;
import com.tx.wljy.activity.PlayerActivity;
import com.tx.wljy.community.activity.CircleHotspotDetailsActivity;
import com.tx.wljy.community.activity.OtherHorizonActivity;
import com.tx.wljy.community.adapter.CircleHotsFileAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.view.MyGridView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

public class CircleHotspotAdapter extends BaseListAdapter<CircleHotspotBean> {
    /**
     * Width in pixels of one media grid cell: a third of the screen width after 90dp of margins.
     * For a 1080px screen where 90dp converts to 270px, (1080 - 270) / 3 = 270.
     */
    private int mWidth = 0;
    private onCircleLikeItemClickListener onCircleLikeItemClickListener;
    /**
     * Whether avatar taps open the author's page. It starts true, is changed by setHeadIsClick,
     * and is read when a row is bound, so a change only affects rows bound afterwards.
     */
    private boolean isflage;
    /**
     * Id of the logged-in user, sent with every page request.
     */
    private String userId = "";
    /**
     * Passed unchanged to the list request alongside page and user id.
     */
    private String pid = "";
    private Activity activity;
    /**
     * Forwarded to the player screen when a shared video is opened.
     */
    private int fromIndex = 0;

    /**
     * The user id is read once here, so a change of logged-in user needs a new adapter.
     */
    public CircleHotspotAdapter(Activity activity, Context context, LRecyclerView recyclerView, String pid,int fromIndex) {
        super(context, recyclerView);
        this.activity = activity;
        this.isflage = true;
        mWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.Dp2Px(context, 90)) / 3;
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.count = 20;
        this.pid = pid;
        this.fromIndex = fromIndex;
        // Created here because every bind reads and writes the text states.
        mTextStateList = new SparseArray<>();
        isShow = false;

    }

    /**
     * Rows already bound keep whatever avatar listener they received.
     */
    public void setHeadIsClick(boolean ishead) {
        this.isflage = ishead;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // page comes from the base adapter; count is the 20 set in the constructor.
        return api.circleHotsList(page, count, userId, pid);
    }

    @Override
    public List<CircleHotspotBean> getParseData(JsonArray data) {
        return ParseUtils.parseList(data, CircleHotspotBean.class);
    }

    /**
     * Only view type 0 is inflated; for any other type vh stays null and null is returned.
     */
    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder vh = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_hotspot_item, parent, false);
                vh = new ViewHolder(view);
                break;
        }

        return vh;
    }

    /**
     * Binding is delegated to the holder only for type 0, matching onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                holder.buildUI(position);
                break;
        }
    }

    /**
     * Holds one post row. ButterKnife.bind fills the view fields in the constructor, and buildUI
     * re-sets all content and listeners each time the row is reused for a position.
     */
    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.nick_name_tv)
        TextView nickNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.tv_expand_or_fold)
        TextView tvExpandOrFold;
        @BindView(R.id.details_lay)
        LinearLayout detailsLay;
        @BindView(R.id.image_table_gv)
        MyGridView imageTableGv;
        @BindView(R.id.share_image_iv)
        ImageView shareImageIv;
        @BindView(R.id.share_video_tips_iv)
        ImageView shareVideoTipsIv;
        @BindView(R.id.file_ray)
        RelativeLayout fileRay;
        @BindView(R.id.share_type_tv)
        TextView shareTypeTv;
        @BindView(R.id.share_title_tv)
        TextView shareTitleTv;
        @BindView(R.id.share_ray)
        RelativeLayout shareRay;
        @BindView(R.id.infor_lay)
        LinearLayout inforLay;
        @BindView(R.id.browse_tv)
        TextView browseTv;
        @BindView(R.id.click_zan_iv)
        ImageView clickZanIv;
        @BindView(R.id.praise_tv)
        TextView praiseTv;
        @BindView(R.id.click_zan_lay)
        LinearLayout clickZanLay;
        @BindView(R.id.comment_tv)
        TextView commentTv;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Every visibility, text and listener is reset here because the same views are recycled
         * across posts. Each listener captures this bind's position and bean.
         */
        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            final CircleHotspotBean circleHotspotBean = mDataList.get(position);
            final List<PlayerBean> medias = circleHotspotBean.getMedias();
            // Posts of type 3 and 4 are shares and show only a card built from their first media
            // entry. Any other type with at least one media item shows all items in the grid, each
            // cell mWidth wide.
            if (circleHotspotBean != null && medias != null && medias.size() > 0 && (circleHotspotBean.getType() != 3 && circleHotspotBean.getType() != 4)) {
                imageTableGv.setVisibility(View.VISIBLE);
                CircleHotsFileAdapter adapter = new CircleHotsFileAdapter(activity, mWidth, medias);
                imageTableGv.setAdapter(adapter);
                shareRay.setVisibility(View.GONE);
            } else {
                imageTableGv.setVisibility(View.GONE);
                // Hidden first so a recycled row never keeps an old share card; only types 3 and 4
                // with media turn it back on below.
                shareRay.setVisibility(View.GONE);
                if (medias != null && medias.size() > 0) {
                    // Only the first media entry feeds the card and its click target.
                    final PlayerBean picModel = medias.get(0);
                    if (circleHotspotBean.getType() == 3) {
                        shareRay.setVisibility(View.VISIBLE);
                        shareTypeTv.setText("分享文章  @" + picModel.getForwarder());
                        shareTitleTv.setText(picModel.getVideoname());
                        shareVideoTipsIv.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(picModel.getCover())) {
                            ImageLoaderUtil.getInstance().loadCircleImage(activity, picModel.getCover(), shareImageIv);
                        }
                    } else if (circleHotspotBean.getType() == 4) {
                        shareRay.setVisibility(View.VISIBLE);
                        shareTypeTv.setText("分享视频  @" + picModel.getForwarder());
                        shareTitleTv.setText(picModel.getVideoname());
                        shareVideoTipsIv.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(picModel.getCover())) {
                            ImageLoaderUtil.getInstance().loadCircleImage(activity, picModel.getCover(), shareImageIv);
                        }
                    }
                    // This listener is set for any post that reaches this branch with media, but
                    // the card is visible only for types 3 and 4.
                    shareRay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dispatch goes by the media entry's own type. Type 3 opens the notice
                            // page with its title, and its path as the url. Type 4 opens the
                            // player on the full media list from index 0. Any other value does
                            // nothing.
                            if(picModel.getType() == 3){
                                // 文章
                                Bundle bundle = new Bundle();
                                bundle.putString("title", picModel.getVideoname());
                                bundle.putString("url", picModel.getPath());
                                AppUtils.getInstance().go2Activity((Activity) mContext, NoticeDetailsActivity.class, bundle);
                            }else if(picModel.getType() == 4){
                                // 视频
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("playerBeanList", (Serializable) medias);
                                bundle.putInt("position", 0);
                                bundle.putInt("index", 0);
                                bundle.putInt("fromIndex", fromIndex);
                                BaseAppUtils.getInstance().go2Activity(activity, PlayerActivity.class, bundle);
                            }
                        }
                    });
                }
            }

            nickNameTv.setText(circleHotspotBean.getNickname());
            timeTv.setText(circleHotspotBean.getCreate_time());
            browseTv.setText(String.valueOf(circleHotspotBean.getView_num()));
            praiseTv.setText(String.valueOf(circleHotspotBean.getLike_num()));
            commentTv.setText(String.valueOf(circleHotspotBean.getComment_num()));
            ImageLoaderUtil.getInstance().loadCircleImage(mContext, circleHotspotBean.getAvatar(), headIv);

            // State is keyed by post id, not position, so it follows the post when rows are
            // recycled or positions shift. The id must parse as an int, or parseInt throws.
            int mState = mTextStateList.get(Integer.parseInt(mDataList.get(position).getId()), STATE_UNKNOW);
            if (mState == STATE_UNKNOW) {
                // On the first bind of this post the real line count is known only after layout,
                // so it is measured just before the next draw.
                contentTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed before anything else so the measurement runs once per bind
                        // rather than on every redraw.
                        contentTv.getViewTreeObserver().removeOnPreDrawListener(this);
                        // For example, 9 laid-out lines exceeds 6: the text is cut to 6 lines, the
                        // toggle shows 全文 and the post is stored as collapsed. With 4 lines, the
                        // toggle is hidden and the post is stored as not overflowing.
                        if (contentTv.getLineCount() > MAX_LINE_COUNT) {
                            contentTv.setMaxLines(MAX_LINE_COUNT);
                            tvExpandOrFold.setVisibility(View.VISIBLE);
                            tvExpandOrFold.setText("全文");
                            mTextStateList.put(Integer.parseInt(mDataList.get(position).getId()), STATE_COLLAPSED);
                        } else {
                            tvExpandOrFold.setVisibility(View.GONE);
                            mTextStateList.put(Integer.parseInt(mDataList.get(position).getId()), STATE_NOT_OVERFLOW);
                        }
                        // Returning true lets the pending draw go ahead with the new line limit.
                        return true;
                    }
                });
                // Lines are unlimited before the text is set because a recycled view may still
                // carry a 6-line limit and would then report at most 6 lines.
                contentTv.setMaxLines(Integer.MAX_VALUE);
                contentTv.setText(circleHotspotBean.getContent());
            } else {
                // The state is already known, so it is reapplied without measuring.
                switch (mState) {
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
                contentTv.setText(circleHotspotBean.getContent());
            }

            // The toggle flips only between collapsed and expanded; a post in any other state is
            // left as it is. The new state is written back so a later bind restores it.
            tvExpandOrFold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int mState = mTextStateList.get(Integer.parseInt(mDataList.get(position).getId()), STATE_UNKNOW);
                    if (mState == STATE_COLLAPSED) {
                        contentTv.setMaxLines(Integer.MAX_VALUE);
                        tvExpandOrFold.setText("收起");
                        // 修改原数组中的值，标记为已展开
                        mTextStateList.put(Integer.parseInt(mDataList.get(position).getId()), STATE_EXPANDED);
                    } else if (mState == STATE_EXPANDED) {
                        contentTv.setMaxLines(MAX_LINE_COUNT);
                        tvExpandOrFold.setText("全文");
                        mTextStateList.put(Integer.parseInt(mDataList.get(position).getId()), STATE_COLLAPSED);
                    }
                }
            });

            // like_status 2 shows the unliked icon and 1 the liked one; any other value leaves the
            // icon as it was.
            if (circleHotspotBean.getLike_status() == 2) {
                clickZanIv.setImageResource(R.mipmap.ico_zan_normal);
            } else if (circleHotspotBean.getLike_status() == 1) {
                clickZanIv.setImageResource(R.mipmap.ico_zan_pressed);
            }

            // 点赞
            clickZanLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap does nothing. The adapter itself changes neither
                    // the icon nor the count.
                    if (onCircleLikeItemClickListener != null) {
                        onCircleLikeItemClickListener.onCircleLikeItemClick(circleHotspotBean, position);
                    }
                }
            });


            // 详情
            inforLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putInt("width", mWidth);
                    bundle.putSerializable("bean", circleHotspotBean);
                    BaseAppUtils.getInstance().go2Activity((Activity) mContext, CircleHotspotDetailsActivity.class, bundle);

                }
            });

            // 评论
            commentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putInt("width", mWidth);
                    bundle.putSerializable("bean", circleHotspotBean);
                    BaseAppUtils.getInstance().go2Activity((Activity) mContext, CircleHotspotDetailsActivity.class, bundle);
                }
            });

            // Avatar taps are wired only while isflage is true.
            if (isflage) {
                headIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", circleHotspotBean.getUser_id());
                        bundle.putString("title", circleHotspotBean.getNickname());
                        BaseAppUtils.getInstance().go2Activity((Activity) mContext, OtherHorizonActivity.class, bundle);
                    }
                });
            }

        }
    }

    /**
     * Number of lines shown while a long post is collapsed.
     */
    private final int MAX_LINE_COUNT = 6;// 最大显示行数
    // TextView显示状态常量
    private final int STATE_UNKNOW = -1;
    /**
     * These states are stored per post id in mTextStateList. STATE_UNKNOW is only the lookup
     * default and is never stored.
     */
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;
    /**
     * Maps each post id to one of the STATE_ values; an entry is added the first time a post is
     * measured.
     */
    private SparseArray<Integer> mTextStateList;

    /**
     * Receives a like tap with the post's bean and its list position.
     */
    public interface onCircleLikeItemClickListener {
        void onCircleLikeItemClick(CircleHotspotBean bean, int position);
    }

    public void setCircleLikeItemClickListener(onCircleLikeItemClickListener listener) {
        this.onCircleLikeItemClickListener = listener;
    }
}
