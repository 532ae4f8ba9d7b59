/*
 * Identity verification screen: the user types a real name and ID number, attaches three photos,
 * accepts an agreement and submits. Each photo tile sets indexPic before opening
 * ChoosePhotoDialog. onActivityResult later stores the returned path in hashMap under that index
 * and shows a preview. On submit, onViewClicked validates every field and asks for confirmation;
 * onLoadPic then uploads the three paths in index order, and onLoadData sends the returned ids
 * together with the name and number. A successful response marks the cached user as verified and
 * closes the screen.
 */
package com.tx.wljy.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.activity.WebActivity;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 身份认证
 */
public class AuthenticationActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.document_behind_iv)
    ImageView documentBehindIv;
    @BindView(R.id.document_behind_lay)
    LinearLayout documentBehindLay;
    @BindView(R.id.document_front_iv)
    ImageView documentFrontIv;
    @BindView(R.id.document_front_lay)
    LinearLayout documentFrontLay;
    @BindView(R.id.gesture_left_hand_iv)
    ImageView gestureLeftHandIv;
    @BindView(R.id.gesture_left_hand_lay)
    LinearLayout gestureLeftHandLay;
    @BindView(R.id.sureBtn)
    TextView sureBtn;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.number_et)
    EditText numberEt;
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    /**
     * Maps a photo slot to its local file path: 0 is the document_behind tile, 1 is document_front
     * and 2 is the hand-held photo. Picking again for a slot overwrites its path.
     */
    private HashMap<Integer, String> hashMap = new HashMap<>();
    /**
     * Slot that the next picked photo belongs to. A tile click sets it just before the chooser
     * opens, and it is read when the result returns, so nothing may change it in between.
     */
    private int indexPic = 0;
    private String real_name = "";
    private String id_number = "";
    /**
     * Comma-separated ids returned by the upload; filled in onLoadPic's callback and sent by
     * onLoadData.
     */
    private String img_ids = "";

    @Override
    protected int getLayoutId() {
        return R.layout.authentication_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Handles clicks on the three photo tiles, the agreement link and the submit button. The
     * keyboard is hidden first so it does not cover the dialog or screen opened below.
     */
    @OnClick({R.id.document_behind_lay, R.id.document_front_lay, R.id.gesture_left_hand_lay,
            R.id.protocol_tv, R.id.sureBtn})
    public void onViewClicked(View view) {
        SoftKeyboardUtil.collapseSoftInputMethod(nameEt, this);
        switch (view.getId()) {
            case R.id.document_behind_lay:
                indexPic = 0;
                new ChoosePhotoDialog(this).show();
                break;
            case R.id.document_front_lay:
                indexPic = 1;
                new ChoosePhotoDialog(this).show();
                break;
            case R.id.gesture_left_hand_lay:
                indexPic = 2;
                new ChoosePhotoDialog(this).show();
                break;
            case R.id.protocol_tv:
                Bundle bundle = new Bundle();
                bundle.putString("title",
                        "用户实名认证协议");
                // The agreement page opens in WebActivity, built from the server base URL plus a
                // fixed path.
                bundle.putString("url", Constants.BASE_URL + "wap/Agreement/index?id=11");
                AppUtils.getInstance().go2Activity(this, WebActivity.class, bundle);
                break;
            // Checks run in order and stop at the first failure with a message: name, number,
            // photo slots 0, 1 and 2, then the agreement box. The confirm dialog is shown only
            // when all of them pass.
            case R.id.sureBtn:
                real_name = nameEt.getText().toString().trim();
                id_number = numberEt.getText().toString().trim();
                if (StringUtils.isEmpty(real_name)) {
                    showMessage("请输入真实姓名", 2);
                    return;
                }
                if (StringUtils.isEmpty(id_number)) {
                    showMessage("请输入身份证号码", 2);
                    return;
                }
                // Slots are checked by content, not by count, so a map holding only slot 2 still
                // fails at the slot 0 check.
                if (hashMap.size() <= 0) {
                    showMessage("请上传身份证正面照", 2);
                    return;
                }
                if (StringUtils.isEmpty(hashMap.get(0))) {
                    showMessage("请上传身份证正面照", 2);
                    return;
                }
                if (StringUtils.isEmpty(hashMap.get(1))) {
                    showMessage("请上传身份证反面照", 2);
                    return;
                }
                if (StringUtils.isEmpty(hashMap.get(2))) {
                    showMessage("请上传手持证件合影照", 2);
                    return;
                }
                if (!selectCb.isChecked()) {
                    showMessage("请阅读授权协议，并点击选中", 2);
                    return;
                }
                // The upload starts only when this dialog reports BUTTON_NEGATIVE; any other
                // button just dismisses it.
                DialogUtils.showAlertDialogChoose(this,
                        getResources().getString(R.string.tip),
                        "请检查数据是否有误，点击确定数据提交！",
                        getResources().getString(R.string.cancle),
                        getResources().getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        onLoadPic();
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Uploads the photos and, on success, hands off to onLoadData. Nothing happens if no user is
     * cached.
     */
    private void onLoadPic() {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            List<String> paths = new ArrayList<>();
            // Reading keys 0 to size-1 relies on contiguous slots, which the submit checks ensure.
            // With slots 0, 1 and 2 filled, size is 3 and the paths come out in slot order.
            for (int i = 0; i < hashMap.size(); i++) {
                paths.add(hashMap.get(i));
            }
            UploadPicUtil.getInstance().upLoadPic(this, userInfo.getUser_id(), "app", paths, this, new UploadPicUtil.UpLoadSuccessListener() {
                @Override
                public void success(List<String> ids) {
                    // Joins the ids with a trailing comma, then cuts the last character: ["12",
                    // "34"] builds "12,34," and becomes "12,34".
                    img_ids = "";
                    for (int i = 0; i < ids.size(); i++) {
                        img_ids += ids.get(i) + ",";
                    }
                    img_ids = img_ids.substring(0, img_ids.length() - 1);
                    onLoadData();
                }
            });
        }
    }

    /**
     * Posts the user id, name, ID number and image ids. The subscription is registered through
     * addDisposable, and both the success and error paths call hideLoading.
     */
    private void onLoadData() {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .submitAuthentication(userInfo.getUser_id(), real_name, id_number, img_ids)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            showMessage("提交成功", 1);
                            // Sets the realname flag on the cached user and saves it back, so code
                            // that reads the cache sees the account as verified after this screen
                            // closes.
                            UserBean userBean = AppUtils.getInstance().getUserInfo();
                            userBean.setRealname(true);
                            AppUtils.getInstance().cacheUserInfo(userBean);
                            finish();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            hideLoading();
                            showMessage(error, 3);
                        }
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 546: picked from album, 273: taken with camera
            if (requestCode == 546) {
                // Only the first selected path is used. An empty path leaves the slot unchanged.
                List<String> list = Matisse.obtainPathResult(data);
                String path = list.get(0);
                if (StringUtils.isEmpty(path)) {
                    return;
                }
                // The path is stored under the slot chosen before the chooser opened, and the
                // matching ImageView shows the preview.
                hashMap.put(indexPic, path);
                switch (indexPic) {
                    case 0:
                        Glide.with(this).load(path).into(documentBehindIv);
                        break;
                    case 1:
                        Glide.with(this).load(path).into(documentFrontIv);
                        break;
                    case 2:
                        Glide.with(this).load(path).into(gestureLeftHandIv);
                        break;
                }
            } else if (requestCode == 273) {
                // No path is read from the camera result; the shared Constants.picPath is stored
                // for the slot and previewed instead.
                hashMap.put(indexPic, Constants.picPath);
                switch (indexPic) {
                    case 0:
                        Glide.with(this).load(Constants.picPath).into(documentBehindIv);
                        break;
                    case 1:
                        Glide.with(this).load(Constants.picPath).into(documentFrontIv);
                        break;
                    case 2:
                        Glide.with(this).load(Constants.picPath).into(gestureLeftHandIv);
                        break;
                }
            }
        }
    }
}
