/*
 * Lets the user add a caption and repost an article or a video as a dynamic. initView copies the
 * share details from the launching intent into fields, and initData uses mType to fill the preview
 * card. A tap on confirm checks the caption, then onSubmitData sends the caption and those fields
 * in one API call. On success it posts RefreshListCHFragmentEvent so listeners can reload, then
 * closes the screen.
 */
package com.tx.wljy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseActivity;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.RefreshListCHFragmentEvent;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ImageLoaderUtil;
import com.zk.titleView.TitleView;

import org.greenrobot.eventbus.EventBus;

public class ShareDynamicActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.publish_content_et)
    EditText publishContentEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.share_image_iv)
    ImageView shareImageIv;
    @BindView(R.id.video_tips_iv)
    ImageView videoTipsIv;
    @BindView(R.id.file_ray)
    RelativeLayout fileRay;
    @BindView(R.id.share_type_tv)
    TextView shareTypeTv;
    @BindView(R.id.share_title_tv)
    TextView shareTitleTv;
    /**
     * Read from the "type" extra. Only 3 and 4 change the preview in initData, so any other value
     * leaves the card as the layout draws it.
     */
    private int mType = 0;//分享类型 3文章 4视频
    /**
     * video_type and video_id are only passed through to shareDynamic and are never shown on
     * screen.
     */
    private int video_type = 0;
    private String video_id = "";
    private String path = "";
    private String title = "";
    private String forwarder = "";
    private String cover = "";

    @Override
    protected int getLayoutId() {
        return R.layout.share_dynamic_activity;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to 1 for type and 0 for video_type. getStringExtra returns
        // null for an absent string, which replaces the empty-string defaults above, so a launch
        // from WebActivity's doshare sends a null video_id.
        mType = getIntent().getIntExtra("type", 1);
        video_type = getIntent().getIntExtra("video_type", 0);
        video_id = getIntent().getStringExtra("video_id");
        path = getIntent().getStringExtra("path");
        title = getIntent().getStringExtra("title");
        forwarder = getIntent().getStringExtra("forwarder");
        cover = getIntent().getStringExtra("cover");
        titleView.setTitle("分享动态");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Relies on initView having filled mType and the string fields first. Both branches show
        // the forwarder after an @ and load the cover as a circle. Only the video branch shows the
        // play hint and makes the card clickable.
        if (mType == 3) {
            shareTypeTv.setText("分享文章  @" + forwarder);
            videoTipsIv.setVisibility(View.INVISIBLE);
            shareTitleTv.setText(title);
            ImageLoaderUtil.getInstance().loadCircleImage(ShareDynamicActivity.this, cover, shareImageIv);
        } else if (mType == 4) {
            shareTypeTv.setText("分享视频  @" + forwarder);
            shareTitleTv.setText(title);
            videoTipsIv.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().loadCircleImage(ShareDynamicActivity.this, cover, shareImageIv);
            // Opens PreviewVideoActivity with path as videoPath. Article shares attach no
            // listener, so tapping their card does nothing.
            fileRay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("videoPath", path);
                    go2Activity(PreviewVideoActivity.class, b);
                }
            });

        }
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                String content = publishContentEt.getText().toString();
                // An empty caption stops here with a prompt asking for content, and no request is
                // made.
                if (StringUtils.isEmpty(content)) {
                    showMessage("请输入发布的内容", 2);
                } else {
                    onSubmitData(content);
                }
                break;
        }
    }

    private void onSubmitData(String content) {
        // Without a stored user nothing happens: no loading indicator, no request and no message.
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            showLoading();
            // After RxHelper.handleResult, a successful reply reaches the first consumer and a
            // failure reaches MyErrorConsumer as a message string.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .shareDynamic(userBean.getUser_id(), content, mType, cover, title, forwarder, video_type, video_id, path)
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object result) {
                            hideLoading();
                            // Posted before finish so that screens listening for this event can
                            // reload and show the new repost.
                            EventBus.getDefault().post(new RefreshListCHFragmentEvent());
                            showMessage("转发成功！", 1);
                            finish();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String errorMsg) {
                            // Both paths hide the loader. On failure the screen stays open with
                            // the caption still typed, so the user can send it again.
                            hideLoading();
                            showMessage(errorMsg, 3);
                        }
                    }));

        }
    }
}
