/*
 * Shows and edits the cached user profile. initData fills the avatar, nickname, username and
 * signature from AppUtils. The confirm button sends the nickname and signature to the server; on
 * success it patches the cache and closes the screen. The QR row shows a dialog encoding a JSON
 * payload with the user id. The avatar row opens a photo chooser. Its results come back through
 * onActivityResult: camera shots go through the system cropper, are decoded, saved to a file and
 * uploaded, while album picks are uploaded directly. A successful upload updates both the cache
 * and the head image.
 */
package com.tx.wljy.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.QRCodeBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.Utils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.dialog.ChoosePhotoDialog;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.QRCodeUtils;
import com.tx.wljy.utils.UploadPicUtil;
import com.zhihu.matisse.Matisse;
import com.zk.titleView.TitleView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的信息
 */
public class MineInforActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.nickname_et)
    EditText nicknameEt;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.erweima_ray)
    RelativeLayout erweimaRay;
    @BindView(R.id.sureBtn)
    TextView sureBtn;
    @BindView(R.id.head_ray)
    RelativeLayout headRay;
    @BindView(R.id.mine_sign_et)
    EditText mineSignEt;
    @BindView(R.id.rq_lay)
    LinearLayout rqLay;
    /**
     * Output file of the current crop request; photoClip sets it and the crop branch of
     * onActivityResult reads it back.
     */
    private Uri mSmallUri;
    /**
     * Holds the signature that onSubmit sends, so the success callback caches exactly the
     * submitted value.
     */
    private String autograph = "";

    @Override
    protected int getLayoutId() {
        return R.layout.infor_activity;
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
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            // The default head image shows while loading and also when the avatar fails to load.
            Glide.with(this).load(userBean.getAvatar()).error(R.mipmap.default_head_ic)
                    .placeholder(R.mipmap.default_head_ic)
                    .into(headIv);
            nicknameEt.setText(userBean.getNickname());
            numberTv.setText(userBean.getUsername());
            mineSignEt.setText(userBean.getAutograph());
        }
    }

    @OnClick({R.id.erweima_ray, R.id.sureBtn, R.id.head_ray})
    public void onViewClicked(View view) {
        // Hides the soft keyboard opened from the nickname field before handling any of the three
        // clicks.
        SoftKeyboardUtil.collapseSoftInputMethod(nicknameEt, this);
        switch (view.getId()) {
            case R.id.erweima_ray:
                UserBean userBean = AppUtils.getInstance().getUserInfo();
                if (userBean != null) {
                    //二维码数据
                    QRCodeBean qrCodeBean = new QRCodeBean();
                    qrCodeBean.app_key = "com.sheyun";
                    qrCodeBean.id = userBean.getUser_id();
                    qrCodeBean.type = 0;

                    Gson gson = new Gson();
                    String jsonValues = gson.toJson(qrCodeBean);

                    String accountNo = "社云账号：" + userBean.getUsername();
                    Utils.s("jsonValues" + jsonValues);
                    QRCodeUtils.showAlertDialog(this, accountNo, userBean.getNickname(), jsonValues);
                }
                break;
            case R.id.sureBtn:
                String nickName = nicknameEt.getText().toString().trim();
                // The nickname is required after trimming; for example, input of only spaces is
                // rejected. The signature may be left empty.
                if (StringUtils.isEmpty(nickName)) {
                    showMessage("请输入昵称", 2);
                } else {
                    onSubmit(nickName);
                }
                break;
            case R.id.head_ray:
                ChoosePhotoDialog photoDialog = new ChoosePhotoDialog(this);
                // Only one photo may be chosen; the choice arrives later in onActivityResult.
                photoDialog.setMaxCount(1);
                photoDialog.show();
                break;
            default:
                break;
        }
    }

    private void onSubmit(final String nickName) {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        autograph = mineSignEt.getText().toString().trim();
        autograph = StringUtils.isEmpty(autograph) ? "" : autograph;
        // With no cached user, nothing is sent and no message is shown.
        if (userBean != null) {
            showLoading();
            // The success consumer updates the cache and closes the screen; the error consumer
            // hides the loading state and shows the error text.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).updateNickName(userBean.getUser_id(),
                    nickName, autograph)
                    .compose(RxHelper.<Object>handleResult())
                    .subscribe(new MySuccessConsumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            hideLoading();
                            showMessage("修改成功", 1);
                            // Re-reads the cached user and patches it with the submitted values,
                            // then writes it back so later reads from AppUtils see the change.
                            UserBean userInfo = AppUtils.getInstance().getUserInfo();
                            userInfo.setNickname(nickName);
                            userInfo.setAutograph(autograph);
                            AppUtils.getInstance().cacheUserInfo(userInfo);
                            finish();
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String message) {
                            hideLoading();
                            showMessage(message, 3);
                        }
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case 273:
                    // The camera result is read from the fixed Constants.picPath file, not from
                    // the intent, and passed to the cropper.
                    photoClip(Uri.fromFile(new File(Constants.picPath)));
                    break;
                // 相册选择
                case 546:
                    if (data != null) {
                        List<String> pathList = Matisse.obtainPathResult(data);
                        if (pathList != null && pathList.size() > 0) {
                            // Album picks skip cropping and upload only the first selected path.
                            upLoadPic(pathList.get(0));
                        }
                    }
                    break;
                // 裁剪
                case 1365:
                    // 1365 is the code photoClip uses to start the cropper, which writes its
                    // output to mSmallUri; that file is decoded here.
                    if (resultCode == RESULT_OK && mSmallUri != null) {
                        Bitmap bitmap = null;
                        try {
                            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(mSmallUri));
                            if (bitmap == null) {
                                showMessage("图片获取失败", 3);
                            } else {
                                // The decoded bitmap is written to a new file and that path is
                                // uploaded; a null path from saveImage means the write failed.
                                String imagePath = saveImage("头像", bitmap);
                                if (imagePath == null) {
                                    showMessage("图片保存失败", 3);
                                } else {
                                    upLoadPic(imagePath);
                                }
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            showMessage("图片获取失败", 3);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Wraps the single path in a list for UploadPicUtil. The listener is only given the new avatar
     * URL on success.
     */
    public void upLoadPic(String path) {
        List<String> list = new ArrayList<>();
        list.add(path);
        UserBean user = AppUtils.getInstance().getUserInfo();
        if (user != null) {
            UploadPicUtil.getInstance().upLoadHeadPic(this, user.getUser_id(), "avatar"
                    , list, this, new UploadPicUtil.UpLoadHeadSuccessListener() {
                        @Override
                        public void success(String avatar) {
                            // An empty URL changes nothing: the cache and the image stay as they
                            // were, and no message is shown.
                            if (!StringUtils.isEmpty(avatar)) {
                                UserBean userInfo = AppUtils.getInstance().getUserInfo();
                                userInfo.setAvatar(avatar);
                                AppUtils.getInstance().cacheUserInfo(userInfo);
                                Glide.with(MineInforActivity.this).load(avatar).into(headIv);
                                showMessage("上传成功", 1);
                            }
                        }
                    });
        }
    }

    private void photoClip(Uri imagePath) {

        // A new timestamped file is created for each crop, so every result goes to its own file.
        mSmallUri = Uri.fromFile(createImageFile());

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imagePath, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Produces a square output at half the screen width; for example, a screen 1080 px wide
        // yields a 540 by 540 crop.
        intent.putExtra("outputX", DensityUtil.getScreenWidth(this) / 2);
        intent.putExtra("outputY", DensityUtil.getScreenWidth(this) / 2);
        intent.putExtra("scale", false);
        // With return-data false and EXTRA_OUTPUT set, the cropper writes the image to mSmallUri
        // instead of returning a bitmap in the intent.
        intent.putExtra("return-data", false);
        //输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mSmallUri);
        //输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        startActivityForResult(intent, 1365);
    }

    /**
     * Writes to the external storage root under the given name plus .jpg, so the same name
     * overwrites the same file. Returns the absolute path, or null on any IOException.
     */
    public String saveImage(String name, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File createImageFile() {
        // The seconds-level timestamp plus createTempFile's generated suffix keeps names distinct,
        // giving a name shaped like JPEG_<timestamp>_<suffix>.jpg in the app's pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // On failure the exception is printed and the method returns null.
            e.printStackTrace();
        }
        return image;
    }
}
