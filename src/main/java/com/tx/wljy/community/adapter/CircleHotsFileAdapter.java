package com.tx.wljy.community.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hx.frame.bean.PlayerBean;
import com.tx.wljy.activity.BigImageDialog;
import com.tx.wljy.activity.PlayerActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态里的图片、视频格子：图片看大图，视频去播放
 */
public class CircleHotsFileAdapter extends BaseAdapter {
    private final Activity activity;
    private final int width;
    private final List<PlayerBean> medias;

    public CircleHotsFileAdapter(Activity activity, int width, List<PlayerBean> medias) {
        this.activity = activity;
        this.width = width;
        this.medias = medias;
    }

    @Override
    public int getCount() {
        return medias.size();
    }

    @Override
    public PlayerBean getItem(int position) {
        return medias.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PlayerBean media = getItem(position);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Square cells, width × width, with a new view built on every call.
        imageView.setLayoutParams(new AbsListView.LayoutParams(width, width));
        // Type 2 entries show their cover; all others load their path directly.
        ImageLoaderUtil.getInstance().loadImage(activity, media.getType() == 2 ? media.getCover() : media.getPath(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (media.getType() == 2) {
                    Bundle bundle = new Bundle();
                    // The player gets the whole list and the tapped position, so the position
                    // indexes medias including any image entries.
                    bundle.putSerializable("playerBeanList", (Serializable) medias);
                    bundle.putInt("position", position);
                    AppUtils.getInstance().go2Activity(activity, PlayerActivity.class, bundle);
                } else {
                    // Paths of every entry are collected, so the position matches the tapped cell.
                    List<String> paths = new ArrayList<>();
                    for (PlayerBean bean : medias) {
                        paths.add(bean.getPath());
                    }
                    BigImageDialog dialog = new BigImageDialog(activity);
                    dialog.onViewData(paths, position);
                    dialog.show();
                }
            }
        });
        return imageView;
    }
}
