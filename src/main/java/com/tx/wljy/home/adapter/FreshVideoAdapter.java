/*
 * Requests a paged video list for the logged-in user, a shop and a sort order from the Api, and
 * shows each PlayerBean as a square thumbnail tile with title, like count and a like-state icon.
 * The tile side is worked out once in the constructor and applied to every tile on each bind. Taps
 * on the thumbnail are passed to the inherited onItemClickListener with the bean and its position.
 * setParameter supplies the shop and order read by each later request.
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

public class FreshVideoAdapter extends BaseListAdapter<PlayerBean> {

    private int mWidth = 0;
    private String userId = "";
    private String shop_id = "";
    private int orderType = 0;

    public FreshVideoAdapter(Context context, LRecyclerView lRecyclerView) {
        super(context, lRecyclerView);
        // Tile side is the screen width minus Dp2Px(context, 20), split three ways with integer
        // division. For example, if getScreenWidth returns 1080 and Dp2Px returns 60, mWidth =
        // (1080 − 60) / 3 = 340.
        mWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.Dp2Px(context, 20))/3;
        // The user id is captured once, at construction, and reused for every request.
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
    }

    /**
     * Call this before requests that should use the new shop or order, because
     * getRequestObservable reads these fields on every call.
     */
    public void setParameter(String shop_id, int orderType){
        this.shop_id = shop_id;
        this.orderType = orderType;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // page and count come from the base adapter, and the remaining arguments are whatever the
        // fields hold when this runs.
        return api.getVideoList(page,count,userId,shop_id,orderType);
    }

    @Override
    public List<PlayerBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray,PlayerBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        switch (viewType){
            case 0:{
                // Inflated against parent without attaching, so the row gets the parent's layout
                // params and the RecyclerView adds it itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frech_video_item,parent, false);
                viewHolder = new ViewHolder(view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type){
            case 0:{
                holder.buildUI(position);
                break;
            }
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void buildUI(final int position) {
            super.buildUI(position);
            // The size is applied on every bind, with mWidth on both sides, so the thumbnail
            // container is always a square of the computed width.
            ViewGroup.LayoutParams parentParams = thumbnailRay.getLayoutParams();
            parentParams.height = mWidth;
            parentParams.width = mWidth;
            thumbnailRay.setLayoutParams(parentParams);

            // The title is given the same width as the tile so it lines up with the thumbnail
            // above it.
            ViewGroup.LayoutParams params = titleTv.getLayoutParams();
            params.width = mWidth;
            titleTv.setLayoutParams(params);

            // final lets the click listener below use this row's bean.
            final PlayerBean playerBean = mDataList.get(position);
            titleTv.setText(playerBean.getVideoname());
            likeTv.setText(playerBean.getLike());
            ImageLoaderUtil.getInstance().loadCircleImage(mContext,playerBean.getCover(), videoThumbnailIv);

            // The icon is chosen on each bind, with both branches setting one. This keeps a
            // recycled tile from keeping the previous row's liked or unliked icon.
            Drawable drawable = null;
            if (playerBean.isIslike()){
                drawable = mContext.getResources().getDrawable(R.mipmap.video_heart_icon);
            }else {
                drawable = mContext.getResources().getDrawable(R.mipmap.video_thumbnail_ic);
            }

            // Puts the chosen icon to the left of the text at its intrinsic size and clears the
            // top, right and bottom drawables.
            likeTv.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null,null,null);
            // The gap between the icon and the text is 5 pixels, not dp, so it shrinks on denser
            // screens.
            likeTv.setCompoundDrawablePadding(5);

            thumbnailRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bean and the position captured when this row was last bound.
                    onItemClickListener.onItemClick(playerBean, position);
                }
            });
        }
    }
}
