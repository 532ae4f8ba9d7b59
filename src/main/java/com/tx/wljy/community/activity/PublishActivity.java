package com.tx.wljy.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.ImageItemBean;
import com.hx.frame.event.RefreshListCHFragmentEvent;
import com.hx.frame.utils.StringUtils;
import com.tx.wljy.R;
import com.tx.wljy.adapter.ImagePickerAdapter;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布动态：文字加图片（type 1），或文字加一段视频（type 2）
 */
public class PublishActivity extends BaseFragmentActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Nine images fill the three-column grid as 3 × 3.
     */
    private final int maxImgCount = 9;
    private ImagePickerAdapter adapter;
    private final List<ImageItemBean> selImageList = new ArrayList<>();
    private String videoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.publish_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setTitle("发布动态");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onItemClick(View view, int position, int playitem) {
        // Only position -1 opens the picker. The dialog is limited to the free slots: with 4
        // selected, at most 9 − 4 = 5 more.
        if (position == -1) {
            ChoosePhotoDialog dialog = new ChoosePhotoDialog(this, 0);
            dialog.setMaxCount(maxImgCount - selImageList.size());
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the images and the video unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera shot and the video are read from shared Constants paths, not from the intent.
        // Only 546 needs data, so only that branch checks it for null.
        if (requestCode == 273) {
            selImageList.add(new ImageItemBean(Constants.picPath));
        } else if (requestCode == 546 && data != null) {
            for (String path : Matisse.obtainPathResult(data)) {
                selImageList.add(new ImageItemBean(path));
            }
        } else if (requestCode == 1092) {
            videoPath = Constants.videoPath;
        }
        // The grid is refreshed after every OK result, including video and unmatched codes.
        adapter.setImages(selImageList);
    }

    @OnClick({R.id.video_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.video_tv) {
            AppUtils.getInstance().video(this);
            return;
        }
        String content = contentEt.getText().toString().trim();
        // At least one of text, images or video is required. Whitespace-only text counts as empty
        // because of the trim.
        if (StringUtils.isEmpty(content) && selImageList.isEmpty() && videoPath == null) {
            showMessage("请输入内容或选择图片", 2);
            return;
        }
        String userId = AppUtils.getInstance().getUserInfo().getUser_id();
        // On success the lists are told to refresh before this screen finishes.
        UploadPicUtil.UpLoadHeadSuccessListener done = new UploadPicUtil.UpLoadHeadSuccessListener() {
            @Override
            public void success(String s) {
                showMessage("发布成功", 1);
                EventBus.getDefault().post(new RefreshListCHFragmentEvent());
                finish();
            }
        };
        // A chosen video takes precedence. Any selected images are then not sent.
        if (videoPath != null) {
            UploadPicUtil.getInstance().publishDynamicVideo(userId, content, 2, Collections.singletonList(videoPath), this, done);
        } else if (selImageList.isEmpty()) {
            // text alone: nothing to compress or upload
            UploadPicUtil.getInstance().send(ApiClient.getInstance().getRetrofit().create(Api.class).publish(userId, content, 1), this, done);
        } else {
            // Paths are sent in the order shown in the grid.
            List<String> paths = new ArrayList<>();
            for (ImageItemBean item : selImageList) {
                paths.add(item.getImageShowPickerUrl());
            }
            UploadPicUtil.getInstance().publishDynamicPic(this, userId, content, 1, paths, this, done);
        }
    }
}
