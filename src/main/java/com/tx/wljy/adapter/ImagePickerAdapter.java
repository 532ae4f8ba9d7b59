/*
 * Adapter for a grid of picked images and videos that may end in an "add photo" tile. While fewer
 * than maxImgCount items are held, setImages and addImg append an empty ImageItemBean as that tile
 * and set isAdded, which bind uses to draw the tile and getImages uses to strip it. Item taps go
 * to OnRecyclerViewItemClickListener with clickPosition -1 for the tile, and the cancel button
 * removes the item and then calls OnItemRemoveClick. The constructor sets maxImgCount before
 * setImages, which needs it for the comparison.
 */
package com.tx.wljy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.hx.frame.bean.ImageItemBean;
import com.tx.wljy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择适配器
 */

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private int maxImgCount;
    private List<ImageItemBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Marks that the last entry of mData was appended as the placeholder tile by setImages or
     * addImg; it can also be set from outside.
     */
    private boolean isAdded;

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setOnItemRemoveClick(OnItemRemoveClick onItemRemoveClick) {
        this.onItemRemoveClick = onItemRemoveClick;
    }

    private OnItemRemoveClick onItemRemoveClick;

    private OnRecyclerViewItemClickListener listener;

    /**
     * 设置监听
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItemBean> data) {
        // Copies the caller's list so later changes here don't alter it. Example: maxImgCount 9
        // and 3 images give 4 entries with isAdded true; 9 images give 9 entries with isAdded
        // false.
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItemBean());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Same check as setImages, but it neither copies data nor notifies the adapter, so the caller
     * has to refresh the view.
     */
    public void addImg() {
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItemBean());
            isAdded = true;
        } else {
            isAdded = false;
        }
    }

    public List<ImageItemBean> getImages() {
        if (isAdded) {
            // Returns a new list without the trailing placeholder; when isAdded is false the
            // internal mData itself is returned.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        }
        return mData;
    }

    public ImagePickerAdapter(Context mContext, List<ImageItemBean> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    /**
     * Takes effect only at the next setImages or addImg call; no placeholder is added or removed
     * here.
     */
    public void setMaxImgCount(int maxImgCount) {
        this.maxImgCount = maxImgCount;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_upload_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {

        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void removeItem(int position) {
        // Changes only mData: isAdded is left as it is and the adapter is not notified.
        mData.remove(position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private RelativeLayout cancelImg;
        private ImageView video_tips;
        /**
         * index holds the bound position for every item, while clickPosition is -1 for the
         * placeholder tile and the position otherwise.
         */
        private int index = 0;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            cancelImg = itemView.findViewById(R.id.item_upload_image_cancelImg);
            video_tips = itemView.findViewById(R.id.video_tips_iv);
        }

        public void bind(int position) {
            index = position;
            itemView.setOnClickListener(this);
            final ImageItemBean item1 = mData.get(position);
            // the trailing placeholder item acts as the "add photo" button
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv_img.setImageResource(R.mipmap.btn_addphoto);
                cancelImg.setVisibility(View.INVISIBLE);
                clickPosition = -1;
                video_tips.setVisibility(View.INVISIBLE);
            } else {
                iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cancelImg.setVisibility(View.VISIBLE);
                // Glide loads the item's picker URL into the thumbnail asynchronously.
                Glide.with(mContext)            //配置上下文
                        .load(item1.getImageShowPickerUrl())      //设置图片路径
                        .into(iv_img);
                clickPosition = position;
                // type 2 marks a video item
                if (item1.getType() == 2) {
                    video_tips.setVisibility(View.VISIBLE);
                } else {
                    video_tips.setVisibility(View.INVISIBLE);
                }
            }
            // The lambda keeps the position given at bind time; onItemRemoveClick is called
            // without a null check, so it must be set before a cancel tap.
            cancelImg.setOnClickListener(view -> {
                removeItem(position);
                onItemRemoveClick.onItemRemoveClick();
            });
        }

        @Override
        public void onClick(View v) {
            //通过接口回调来实现RecyclerView的点击事件
            if (listener != null)
                listener.onItemClick(v, clickPosition, index);
        }
    }

    /**
     * RecyclerView Item点击回调接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * RecyclerView Item点击回调方法
         */
        void onItemClick(View v, int position, int index);
    }

    public interface OnItemRemoveClick {

        void onItemRemoveClick();
    }
}
