package com.tx.wljy.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hx.frame.bean.PicVideoBean;
import com.tx.wljy.activity.BigImageDialog;
import com.tx.wljy.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片，点击看大图
 */
public class TableImageAdapter extends BaseAdapter {
    private final Context context;
    private final int width;
    private final List<PicVideoBean> list;

    public TableImageAdapter(Context context, int width, List<PicVideoBean> list) {
        this.context = context;
        this.width = width;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PicVideoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // Square cells, width × width, with a new view built on every call.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(width, width));
        ImageLoaderUtil.getInstance().loadImage(context, getItem(position).getPath(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The paths are rebuilt on each click from the shared list, so they follow its
                // current contents. The position indexes that same list.
                ArrayList<String> paths = new ArrayList<>();
                for (PicVideoBean bean : list) {
                    paths.add(bean.getPath());
                }
                BigImageDialog dialog = new BigImageDialog(context);
                dialog.onViewData(paths, position);
                dialog.show();
            }
        });
        return imageView;
    }
}
