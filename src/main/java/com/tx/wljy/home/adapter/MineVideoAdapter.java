/*
 * Shows a paged grid of videos fetched by mineVideoList for a given uid and the signed-in user.
 * Results are parsed into PlayerBean cells. mWidth is computed once from the screen width and used
 * on every bind to size a square thumbnail and a title of the same width. Each cell shows the
 * title, the like text with a heart icon chosen by isIslike, and a cover image, and it forwards a
 * tap on the thumbnail to onItemClickListener.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.hx.frame.bean.PlayerBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import io.reactivex.Observable;

import java.util.List;

public class MineVideoAdapter extends BaseListAdapter<PlayerBean> {
    /**
     * Signed-in user, read once in the constructor.
     */
    private String userId = "";
    /**
     * Side length in pixels of every cell's thumbnail, fixed for the adapter's lifetime.
     */
    private int mWidth = 0;
    /**
     * Sent as the first id in each request, ahead of userId.
     */
    private String uid;
    public MineVideoAdapter(Context mContext,LRecyclerView mRecyclerView,String uid) {
        super(mContext, mRecyclerView);
        // Screen width minus 20dp, split into three columns using integer division. For example, a
        // 1080 px screen where 20dp is 60 px gives (1080 − 60) / 3 = 340.
        mWidth = (DensityUtil.getScreenWidth(mContext)- DensityUtil.Dp2Px(mContext,20.0F))/3;
        this.uid = uid;
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
    }




    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api requestApi) {
        // uid comes before userId in the request, so swapping them changes which videos are
        // fetched.
        return requestApi.mineVideoList(page,count,uid,userId);
    }

    @Override
    public List<PlayerBean> getParseData(JsonArray array) {
        return ParseUtils.parseList(array, PlayerBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder holder = null;
        View view;
        // Only view type 0 is inflated; other types get null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frech_video_item, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder{

        @BindView(R.id.video_thumbnail_iv)
        ImageView videoThumbnailIv;
        @BindView(R.id.like_tv)
        TextView likeTv;
        @BindView(R.id.thumbnail_ray)
        RelativeLayout thumbnailRay;
        @BindView(R.id.title_tv)
        TextView titleTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            // Sets the thumbnail container to a square of side mWidth on every bind, so recycled
            // cells keep the grid size.
            ViewGroup.LayoutParams layoutParams = thumbnailRay.getLayoutParams();
            layoutParams.height = mWidth;
            layoutParams.width = mWidth;
            thumbnailRay.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1 = titleTv.getLayoutParams();
            // Limits the title to the thumbnail's width so long names wrap within their column.
            layoutParams1.width = mWidth;
            titleTv.setLayoutParams(layoutParams1);

            final PlayerBean playerBean = mDataList.get(position);
            titleTv.setText(playerBean.getVideoname());
            likeTv.setText(playerBean.getLike());
            ImageLoaderUtil.getInstance().loadCircleImage(mContext, playerBean.getCover(), videoThumbnailIv);

            Drawable drawable;
            // When isIslike is true the liked-heart icon is shown, otherwise the plain icon; the
            // same TextView is reused for both.
            if(playerBean.isIslike()){
                drawable = mContext.getResources().getDrawable(R.mipmap.video_heart_icon);
            }else {
                drawable = mContext.getResources().getDrawable(R.mipmap.video_thumbnail_ic);
            }
            likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // The icon is placed left of the text with a 5 px gap.
            likeTv.setCompoundDrawablePadding(5);

            // A tap on the thumbnail area reports this cell's bean and its bind-time position.
            thumbnailRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(playerBean, position);
                }
            });
        }
    }
}
