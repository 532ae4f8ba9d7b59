/*
 * Presents a full-width dialog offering video, camera, album or cancel, and shows the video row
 * only when the stored type is 1. Each choice first dismisses the dialog and then passes the
 * stored context to the matching AppUtils method. The album call also receives maxCount, so
 * setMaxCount must run before the user taps that row. ButterKnife attaches the views and click
 * handlers in onCreate.
 */
package com.tx.wljy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;

/**
 * 自定义模态对话框（选择图片或视频）
 */

public class ChoosePhotoDialog extends Dialog {
    @BindView(R.id.video_lay)
    LinearLayout videoLay;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.nullView)
    View nullView;

    private Context mContext;
    private Fragment fragment;

    /**
     * Upper limit passed to the album picker; it starts at 1 and changes only through setMaxCount.
     */
    private int maxCount = 1;

    /**
     * Any value other than 1 hides the video row in onCreate.
     */
    private int type = 0;  //类型，0：图片  ， 1：视频和图片

    public ChoosePhotoDialog(Context context) {
        this(context, 0);
    }

    public ChoosePhotoDialog(Context context, int type) {
        super(context, R.style.ChoosePhotoDialogStyle);
        this.mContext = context;
        this.type = type;
    }

    public ChoosePhotoDialog(Fragment fragment, int type) {
        // The fragment's activity becomes the dialog context, so the fragment must already be
        // attached. The 0 passed here is replaced by type on the next lines.
        this(fragment.getActivity(), 0);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_photo);

        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Must follow setContentView, because the bindings look the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        if (type == 1) {
            videoLay.setVisibility(View.VISIBLE);
        } else {
            videoLay.setVisibility(View.GONE);
        }

    }

    /**
     * 点击选择视频
     */
    @OnClick(R.id.video_lay)
    public void layout0() {
        dismiss();
        AppUtils.getInstance().video(mContext);
        // Resets the album limit to 1 for any later album pick from this same dialog instance.
        setMaxCount(1);
    }

    /**
     * 拍照
     */
    @OnClick(R.id.layout1)
    public void layout1() {
        dismiss();
        AppUtils.getInstance().camera(mContext);
    }

    /**
     * 从本地相册选择
     */
    @OnClick(R.id.layout2)
    public void chooseFromLocal() {
        dismiss();
        AppUtils.getInstance().album(mContext, maxCount);
    }

    /**
     * 传入选择最大图片数
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * 取消
     */
    @Override
    @OnClick(R.id.layout3)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.nullView)
    public void nullView() {
        dismiss();
    }
}
