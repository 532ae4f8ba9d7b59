package com.tx.wljy.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tx.wljy.R;

/**
 * 图片加载
 */
public class ImageLoaderUtil {
    private static ImageLoaderUtil mInstance;

    /**
     * Created lazily on the first call and shared after that.
     */
    public static ImageLoaderUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ImageLoaderUtil();
        }
        return mInstance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // A failed load shows the same image as the placeholder.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.mipmap.load_image).error(R.mipmap.load_image)).into(imageView);
    }

    /** 圆形图片（头像） */
    public void loadCircleImage(Context context, String url, ImageView imageView) {
        // A failed load falls back to the default head image, cropped to a circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.default_head_ic).error(R.mipmap.default_head_ic)).into(imageView);
    }
}
