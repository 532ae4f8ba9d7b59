package com.tx.wljy.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tx.wljy.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：左右滑动，点击关闭
 */
public class BigImageDialog extends Dialog {
    private final ViewPager viewPager;
    private final List<String> images = new ArrayList<>();

    public BigImageDialog(Context context) {
        // Full-screen black theme; the ViewPager is the whole content.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        viewPager = new ViewPager(context);
        setContentView(viewPager);
    }

    public void onViewData(List<String> imageList, int position) {
        // Copied, so later changes to the caller's list do not reach the pager.
        images.clear();
        images.addAll(imageList);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView returned from instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(getContext());
                ImageLoaderUtil.getInstance().loadImage(getContext(), images.get(index), imageView);
                // Tapping any image closes the dialog.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter, since the pager needs its pages before it can select one.
        viewPager.setCurrentItem(position);
    }
}
