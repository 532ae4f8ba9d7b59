/*
 * Loads a paged list of reviews for one shop and shows each reviewer's masked name, avatar, time,
 * text and any attached images. The base list adapter asks getRequestObservable for each page
 * using the shop, experience and orderType values fixed in the constructor. It parses the JSON
 * array into BuessCommentItemBean objects and binds each row through ViewHolder.buildUI. Each
 * bean's ITEM_TYPE decides its view type.
 */
package com.tx.wljy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hx.frame.bean.BuessCommentItemBean;
import com.hx.frame.bean.PicVideoBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.ParseUtils;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.community.adapter.TableImageAdapter;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.tx.wljy.view.MyGridView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家点评
 */

public class BuessCommentAdapter extends BaseListAdapter<BuessCommentItemBean> {
    /**
     * Read once in the constructor and sent with every page request.
     */
    private String userId = "";
    private String shop_id = "";
    private int experience = 0;
    /**
     * Pixel width given to each image in a row's image grid, worked out once in the constructor.
     */
    private int mWidth = 0;
    private int orderType = 0;

    public BuessCommentAdapter(Context context, LRecyclerView mRecyclerView, String shop_id, int experience, int orderType) {
        super(context, mRecyclerView);
        this.userId = AppUtils.getInstance().getUserInfo().getUser_id();
        this.shop_id = shop_id;
        this.experience = experience;
        // Splits the screen width minus a 90dp margin into three columns. For example, a 1080px
        // screen with 90dp equal to 270px gives (1080 - 270) / 3 = 270px per image.
        mWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.Dp2Px(context, 90.0F)) / 3;
        this.orderType = orderType;
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // page and count come from the base adapter; the other arguments stay the same for the
        // adapter's lifetime.
        return api.buessCommentList(page, count, experience, userId, shop_id, orderType);
    }

    @Override
    public List<BuessCommentItemBean> getParseData(JsonArray mJsonArray) {
        return ParseUtils.parseList(mJsonArray, BuessCommentItemBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets a holder; any other type returns null.
        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.buess_comment_item, parent, false);
                return new ViewHolder(v0);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from each bean's ITEM_TYPE, so rows whose type is not 0 are neither
        // created nor filled in.
        return this.mDataList.get(position).getITEM_TYPE();
    }

    class ViewHolder extends BaseRViewHolder {

        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.nick_name_tv)
        TextView nickNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.details_lay)
        LinearLayout detailsLay;
        @BindView(R.id.image_table_gv)
        MyGridView imageTableGv;
        @BindView(R.id.infor_lay)
        LinearLayout inforLay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void buildUI(int position) {
            super.buildUI(position);
            final BuessCommentItemBean item = mDataList.get(position);
            String nickname = item.getNickname();
            if (!StringUtils.isEmpty(nickname)) {
                // Keeps the first character and hides the rest; for example, "Alice" is shown as
                // "A******".
                nickNameTv.setText(nickname.substring(0, 1) + "******");
            }
            timeTv.setText(item.getAdd_time());
            contentTv.setText(item.getContent());
            ImageLoaderUtil.getInstance().loadCircleImage(mContext, item.getAvatar(), headIv);

            String[] sellershow = item.getSellershow();
            // A null or empty image array takes the else branch and hides the grid.
            if (sellershow != null && sellershow.length > 0) {
                List<PicVideoBean> listPic = new ArrayList<PicVideoBean>();
                for (int i = 0; i < sellershow.length; i++) {
                    // Each image URL is wrapped as a PicVideoBean with type 1.
                    listPic.add(new PicVideoBean(1, sellershow[i]));
                }
                imageTableGv.setVisibility(View.VISIBLE);
                // A new grid adapter is built on every bind, sized by mWidth.
                TableImageAdapter adapter = new TableImageAdapter(activity, mWidth, listPic);
                imageTableGv.setAdapter(adapter);
            } else {
                // GONE removes the grid from layout, so rows without images take no space for it.
                imageTableGv.setVisibility(View.GONE);
            }
        }
    }
}
