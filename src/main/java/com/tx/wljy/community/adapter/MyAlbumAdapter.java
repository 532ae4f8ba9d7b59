/*
 * Shows a paged album list in which each entry is a creation time above a grid of its images.
 * getRequestObservable asks for a page and getParseData turns the JSON array into AlbumBean items.
 * For each row, buildUI wraps the entry's path strings as PicVideoBean items and gives them to a
 * new TableImageAdapter that gets the column width mWidth, computed once in the constructor.
 */
package com.tx.wljy.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.hx.frame.api.Api;
import com.hx.frame.base.BaseRViewHolder;
import com.hx.frame.base.list.BaseListAdapter;
import com.hx.frame.bean.AlbumBean;
import com.hx.frame.bean.BaseBean;
import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.PicVideoBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.ParseUtils;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.view.MyGridView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:相册适配器
 */
public class MyAlbumAdapter extends BaseListAdapter<AlbumBean> {

    /**
     * Width in pixels passed to each row's TableImageAdapter, derived from the screen width in the
     * constructor.
     */
    private int mWidth = 0;
    private String uid;
    private String userId = "";

    public MyAlbumAdapter(Context context, LRecyclerView recyclerView, String uId) {
        super(context, recyclerView);
        // Screen width minus 110dp, split into three. For example, a 1080px screen where 110dp
        // converts to 330px gives (1080 − 330) / 3 = 250px; integer division drops any remainder.
        mWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.Dp2Px(context, 110f))/3;
        uid = uId;
        // Requires a logged-in user, because getUserInfo() is dereferenced directly.
        userId = AppUtils.getInstance().getUserInfo().getUser_id();
    }

    @Override
    public Observable<BaseBean<BaseListBean>> getRequestObservable(Api api) {
        // uid is the album owner passed to the constructor; userId is the viewer.
        return api.mineAlbumList(page, count, uid, userId);
    }

    @Override
    public List<AlbumBean> getParseData(JsonArray jsonArray) {
        return ParseUtils.parseList(jsonArray, AlbumBean.class);
    }

    @Override
    public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRViewHolder viewHolder = null;
        // Only view type 0 gets a holder; other types return null.
        switch (viewType) {
            case 0:
                View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseRViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            holder.buildUI(position);
        }
    }

    class ViewHolder extends BaseRViewHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;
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
            final AlbumBean albumBean = mDataList.get(position);
            dateTv.setText(albumBean.getCreate_time());
            String[] path = albumBean.getPath();
            // getPath() must not return null. An empty array hides the grid.
            if (path.length>0){
                List<PicVideoBean> arrayList = new ArrayList<PicVideoBean>();
                for (int i = 0; i < path.length; i++) {
                    // Each path becomes one PicVideoBean, built with the constant 1 as its first
                    // argument.
                    PicVideoBean imageItem = new PicVideoBean(1,path[i]);
                    arrayList.add(imageItem);
                }

                imageTableGv.setVisibility(View.VISIBLE);
                // A new adapter is created on every bind, so a recycled row never shows the
                // previous entry's images.
                TableImageAdapter mTableImageAdapter = new TableImageAdapter(activity,mWidth,arrayList);
                imageTableGv.setAdapter(mTableImageAdapter);
            }else {
                // The grid is hidden explicitly because a recycled holder may still have it
                // visible from an earlier entry.
                imageTableGv.setVisibility(View.GONE);
            }
        }
    }
}
