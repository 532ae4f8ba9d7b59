/*
 * Shows the installed version, opens an introduction screen or a web page, and runs an update
 * check that can lead to downloading a new APK. onViewClicked dispatches the three rows. The
 * version row calls onCheckVersion, which asks the server and passes the reply to
 * setCheckVersionView, and that method shows either an up-to-date alert or showUpdateDialog.
 * Choosing to update goes through downloadApkCheckPermission and then downloadAPK, which starts
 * AppUpdateService. showUpdateDialog stores the URL in mDownloadUrl, which downloadAPK reads
 * later, so that order is required.
 */
package com.tx.wljy.mine.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.activity.WebActivity;
import com.hx.frame.bean.UpdateBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.service.AppUpdateService;
import com.tx.wljy.utils.AppUtils;
import com.zk.titleView.TitleView;

import java.io.File;
import java.util.List;

public class AboutActivity extends BaseFragmentActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.current_versionTV)
    TextView currentVersionTV;
    @BindView(R.id.version_tv)
    TextView versionTv;

    /**
     * Request code used when downloadAPK opens the unknown-sources settings screen on Android 8.0
     * and later.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;

    /**
     * Fixed target path for the downloaded APK at the root of external storage, passed unchanged
     * to AppUpdateService.
     */
    private String mSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+ "SheYun.apk";
    private String mDownloadUrl = "";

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
        // Both labels show the same version name with a "V" prefix, for example "V1.2.0" for
        // version name 1.2.0.
        currentVersionTV.setText("V" + AppUtils.getAppVersionName(this));
        versionTv.setText("V" + AppUtils.getAppVersionName(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_activity;
    }

    @OnClick({R.id.introduction_functions_ray, R.id.feedback_ray, R.id.version_ray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.introduction_functions_ray:
                go2Activity(PlatformProtocolActivity.class);
                break;
            case R.id.feedback_ray:
                Bundle bundle = new Bundle();
                bundle.putString("title","社云官网");
                // The page URL is the API base URL with "wap/site" appended.
                bundle.putString("url",Constants.BASE_URL + "wap/site");
                AppUtils.getInstance().go2Activity(this,
                        WebActivity.class,bundle);
                break;
            case R.id.version_ray:
                onCheckVersion();
                break;
        }
    }

    /**
     * 检查版本更新
     */
    private void onCheckVersion() {
        // With no stored user the method returns quietly: no loading indicator is shown and no
        // request is sent.
        final UserBean userModel = AppUtils.getInstance().getUserInfo();
        if (userModel != null) {
            showLoading();
            final int version = AppUtils.getAppVersionCode(this);
            // Sends the user id, the installed version code and the constant 1, and hides the
            // loading indicator on both success and error.
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).checkVersion(userModel.getUser_id(),version,1)
                    .compose(RxHelper.<UpdateBean>handleResult())
                    .subscribe(new MySuccessConsumer<UpdateBean>() {
                        @Override
                        public void accept(UpdateBean model) {
                            hideLoading();
                            // A null result only hides the indicator, and no dialog appears.
                            if (model != null) {
                                setCheckVersionView(model, version);
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String error) {
                            hideLoading();
                        }
                    }));
        }
    }

    /**
     * 检查版本的View
     */
    private void setCheckVersionView(UpdateBean model, int version) {
        // Compares the server's version number with the installed version code. With an installed
        // code of 5, a server value of 6 leads to the update dialog, while 5 or 4 leads to the
        // up-to-date alert.
        if (Integer.valueOf(model.getVersionnumber()) > version) {
            showUpdateDialog(model);
        } else {
            DialogUtils.showAlertDialog(this,
                    getResources().getString(R.string.tip),
                    "您已经是最新版本了！",
                    getResources().getString(R.string.confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * 显示版本更新对话框
     */
    private void showUpdateDialog(final UpdateBean model) {
        // Saved before any dialog is shown, so downloadAPK, which is reached later through a
        // dialog button, has the URL.
        mDownloadUrl = model.getHref();

        // When isconstraint is 1 the dialog offers only the update button; any other value gives a
        // two-button dialog.
        if (model.getIsconstraint() == 1) {
            DialogUtils.showAlertDialog(this, "版本更新", model.getVersionlog(), getString(R.string.update_app), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Only the positive button starts the download; any other dismissal does
                    // nothing further.
                    if (which == DialogInterface.BUTTON_POSITIVE){
                        downloadApkCheckPermission();
                    }
                }
            });
        }else {
            DialogUtils.showAlertDialogChoose(this, "版本更新",
                    model.getVersionlog(), getString(R.string.cancel), getString(R.string.update_app),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // In this dialog the negative button starts the download and the
                            // positive button only closes the dialog.
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE://取消
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE://更新
                                    downloadApkCheckPermission();
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * 是否允许下载应用
     */
    private void downloadApkCheckPermission() {
        String[] permissions;
        // Asks for the install-packages permission and external storage read/write in a single
        // request.
        permissions = new String[] {Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};

        XXPermissions.with(this)
                .constantRequest()
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The download starts only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (isAll){
                                downloadAPK();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Any denial sends the user to the app's permission settings page instead
                        // of downloading.
                        XXPermissions.gotoPermissionSettings(AboutActivity.this);
                    }
                });
    }

    /**
     * 下载App
     */
    private void downloadAPK() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
            // Android 8.0 and later also need per-app permission to install unknown apps. Without
            // it, the settings screen opens instead of the download starting.
            if (getPackageManager().canRequestPackageInstalls()) {//已有权限
                AppUpdateService.start(this, mSavePath, mDownloadUrl);
            } else {//请求安装未知应用来源的权限
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), REQUEST_CODE_UNKNOWN_APP);
            }
        } else {
            // Older versions start the download right away.
            AppUpdateService.start(this, mSavePath, mDownloadUrl);
        }
    }
}
