package com.tx.wljy.utils;

import android.app.Activity;
import android.os.Bundle;

import com.hx.frame.bean.AdvItemBean;
import com.tx.wljy.activity.WebActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerUtils {

    public static BannerUtils mInstance;

    public static BannerUtils getInstance() {
        if (mInstance == null) {
            synchronized (BannerUtils.class) {
                if (mInstance == null) {
                    mInstance = new BannerUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 广告
     *
     * @param banner
     * @param imageUrl
     * @param itemBeanList
     */
    public void onInitBanner(Activity activity, Banner banner, List<String> imageUrl, List<AdvItemBean> itemBeanList) {
        banner.setImages(imageUrl).setImageLoader(new GlideImageLoader()).setDelayTime(5000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "广告");
                bundle.putString("url", itemBeanList.get(position).getUrl());
                AppUtils.getInstance().go2Activity(activity, WebActivity.class, bundle);
            }
        }).start();
    }

}
