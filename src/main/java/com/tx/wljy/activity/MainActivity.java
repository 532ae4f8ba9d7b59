/*
 * Hosts the main screen, where a bottom tab bar switches one fragment container between a home
 * fragment, a community fragment (used by two tabs, at pages 0 and 2), a shopping fragment and a
 * mine fragment. Each switch runs in one transaction that hides every cached fragment and then
 * adds or shows the chosen one. On start it connects the chat client with the stored user's token
 * and restores the tab index after recreation. Once GPS is on, it asks the server for a newer
 * version and offers a download. EventBus events drive tab switches, delayed search navigation and
 * a forced return to login, while onActivityResult routes camera, gallery, crop, QR-scan and
 * location-settings results.
 */
package com.tx.wljy.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.QRCodeBean;
import com.hx.frame.bean.UpdateBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.event.CircleBgEvent;
import com.hx.frame.event.Go2LoginEvent;
import com.hx.frame.event.PageEvent;
import com.hx.frame.event.SearchEvent;
import com.hx.frame.utils.AppManager;
import com.hx.frame.utils.BaseAppUtils;
import com.tx.wljy.utils.CacheManager;
import com.hx.frame.utils.DensityUtil;
import com.hx.frame.utils.DialogUtils;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.app.MyApplication;
import com.tx.wljy.community.activity.OtherHorizonActivity;
import com.tx.wljy.community.fragment.CommunityFragment;
import com.tx.wljy.event.HomeEvent;
import com.tx.wljy.home.fragment.HomeGroupFragment;
import com.tx.wljy.mine.fragment.MineFragment;
import com.tx.wljy.service.AppUpdateService;
import com.tx.wljy.shopping.fragment.ShoppingFragment;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.GpsUtil;
import com.zhihu.matisse.Matisse;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseFragmentActivity {

    /**
     * Cached tab fragments. hideFragments hides whichever of them are non-null, and
     * setSwitchFragment re-reads the one it needs from the FragmentManager by tag, so after
     * recreation these point at the restored instances rather than new copies.
     */
    private HomeGroupFragment homeGroupFragment;
    private CommunityFragment communityFragment;
    private ShoppingFragment shoppingFragment;
    private MineFragment mineFragment;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_community)
    LinearLayout llCategory;
    @BindView(R.id.main_tab_bottom_lay)
    LinearLayout mainTabBottomLay;
    @BindView(R.id.ll)
    LinearLayout ll;
    private FragmentManager manager;
    /**
     * Bundle key that initView reads the selected tab index from when the activity is recreated.
     */
    private static final String SAVE_INDEX = "SAVE_INDEX";
    /**
     * Output file of the pending crop, set in photoClip and read back when request 1365 returns;
     * null until a crop has been started.
     */
    private Uri mSmallUri;
    /**
     * Last search received. It is kept so the delayed handler message can forward its index,
     * business id and type to the home tab.
     */
    private SearchEvent searchEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Path passed to AppUpdateService for the downloaded package, at the root of external storage.
     */
    private String mSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SheYun.apk";
    /**
     * Filled from the update response in showUpdateDialog; stays empty until a newer version has
     * been reported.
     */
    private String mDownloadUrl = "";
    /**
     * Selected tab: 0 home, 1 community, 2 service (community at page 2), 3 shopping, 4 mine. Any
     * other value leaves every fragment hidden.
     */
    private int index = 0;

    @Override
    protected void initView(final Bundle savedInstanceState) {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        // The chat connection starts only when a user is stored and has a non-empty chat token,
        // which onChartLogin relies on to read that user again.
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getRong_token()))
            onChartLogin(userInfo.getRong_token());
        /**判断是不是系统回收,处理系统被回收时缓存数据不全引起的问题**/
        manager = getSupportFragmentManager();
        // After recreation the FragmentManager already holds the tagged fragments, so they are
        // re-fetched rather than created again, which keeps two copies from stacking in the
        // container. Without saved state, index stays 0 and the home tab opens.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(SAVE_INDEX, index);
            homeGroupFragment = (HomeGroupFragment) manager.findFragmentByTag("HomeGroupFragment");
            communityFragment = (CommunityFragment) manager.findFragmentByTag("CommunityFragment");
            shoppingFragment = (ShoppingFragment) manager.findFragmentByTag("ShoppingFragment");
            mineFragment = (MineFragment) manager.findFragmentByTag("MineFragment");
        }
        setSwitchFragment(index);
    }


    /**
     * Result of the latest GPS check; the version check runs only once this is true.
     */
    private boolean isOpenGps = false;

    @Override
    protected void initData() {
        // The version check waits for GPS. If GPS is off, the settings dialog opens, and the check
        // repeats when request 1011 returns to onActivityResult.
        isOpenGps = GpsUtil.isOPen(this);//校验GPS是否开启
        if (isOpenGps)
            onCheckVersion();
        else
            openGPSDialog();
    }

    private void openGPSDialog() {
        // Only the positive button opens the location settings. Its request code 1011 leads back
        // to the GPS check, so dismissing the dialog any other way leaves the version check not
        // run.
        DialogUtils.showAlertDialog(this, "提示", "在位置设置中打开GPS和无线网络", getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1011);
                }
            }
        });
    }

    @OnClick({R.id.ll_home, R.id.ll_community, R.id.ll_service, R.id.ll_mine, R.id.ll_shopping})
    public void onViewClicked(View view) {
        // Maps each tab button to an index and switches to it. The home button also hands
        // HomeEvent(-1) to the home fragment through setHomeFragment, which does nothing if that
        // fragment does not exist yet. An unknown id keeps the current index, so the current tab
        // is shown again.
        switch (view.getId()) {
            case R.id.ll_home:
                setHomeFragment(new HomeEvent(-1));
                index = 0;
                break;
            case R.id.ll_community:
                index = 1;
                break;
            case R.id.ll_service:
                index = 2;
                break;
            case R.id.ll_shopping:
                index = 3;
                break;
            case R.id.ll_mine:
                index = 4;
                break;
            default:
                break;
        }
        setSwitchFragment(index);
    }

    /**
     * Clears all five tabs before marking the given one, so exactly one tab shows the selected
     * state.
     */
    private void tabSelected(LinearLayout linearLayout) {
        llHome.setSelected(false);
        llCategory.setSelected(false);
        llService.setSelected(false);
        llMine.setSelected(false);
        llShopping.setSelected(false);
        linearLayout.setSelected(true);
    }

    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_shopping)
    LinearLayout llShopping;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;

    /**
     * Hides every cached fragment, then looks up the requested one by tag, adding it on first use
     * and showing it otherwise, all in one transaction. Leaving tab 0 pauses the home fragment's
     * system messages, and returning to an existing home fragment restarts them. Tabs 1 and 2
     * share one CommunityFragment: tapping service with no community fragment yet creates it at
     * page 2, while later taps only show it and move it to page 2.
     */
    private void setSwitchFragment(int checkedId) {
        //没有就去拿，拿不到就去创建
        FragmentManager fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(transaction);
        switch (checkedId) {
            case 0: // 首页
                homeGroupFragment = (HomeGroupFragment) fm.findFragmentByTag("HomeGroupFragment");
                if (homeGroupFragment == null) {
                    homeGroupFragment = new HomeGroupFragment();
                    transaction.add(R.id.fragment_container, homeGroupFragment, "HomeGroupFragment");
                } else {
                    transaction.show(homeGroupFragment);
                    // Only an already existing home fragment is restarted here; a newly added one
                    // is not told to start messages by this method.
                    homeGroupFragment.onStartSystemMessage();
                }
                tabSelected(llHome);
                break;
            case 1: // 社区
                if (homeGroupFragment != null)
                    homeGroupFragment.onStopSystemMessage();
                communityFragment = (CommunityFragment) fm.findFragmentByTag("CommunityFragment");
                if (communityFragment == null) {
                    communityFragment = CommunityFragment.newInstance(0);
                    transaction.add(R.id.fragment_container, communityFragment, "CommunityFragment");
                } else {
                    transaction.show(communityFragment);
                }
                // Runs right after add, before the transaction is committed, so on first creation
                // the fragment is not yet attached when it is asked to change page.
                communityFragment.setCurrentItemView(0);
                tabSelected(llCategory);
                break;
            case 2: //客服
                if (homeGroupFragment != null) {
                    homeGroupFragment.onStopSystemMessage();
                }
                communityFragment = (CommunityFragment) fm.findFragmentByTag("CommunityFragment");
                if (communityFragment == null) {
                    communityFragment = CommunityFragment.newInstance(2);
                    transaction.add(R.id.fragment_container, communityFragment, "CommunityFragment");
                } else {
                    transaction.show(communityFragment);
                }
                communityFragment.setCurrentItemView(2);
                tabSelected(llService);
                break;
            case 3:
                if (homeGroupFragment != null) {
                    homeGroupFragment.onStopSystemMessage();
                }
                shoppingFragment = (ShoppingFragment) fm.findFragmentByTag("ShoppingFragment");
                if (shoppingFragment == null) {
                    shoppingFragment = new ShoppingFragment();
                    transaction.add(R.id.fragment_container, shoppingFragment, "ShoppingFragment");
                } else {
                    transaction.show(shoppingFragment);
                }
                tabSelected(llShopping);
                break;
            case 4: //我的
                if (homeGroupFragment != null) {
                    homeGroupFragment.onStopSystemMessage();
                }
                mineFragment = (MineFragment) fm.findFragmentByTag("MineFragment");
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fragment_container, mineFragment, "MineFragment");
                } else {
                    transaction.show(mineFragment);
                }
                tabSelected(llMine);
                // Asks the mine fragment to load its data on every visit, including the first,
                // before its transaction has been committed.
                mineFragment.onLoadData();
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets a switch that arrives from an event or result after
        // onSaveInstanceState go through instead of throwing, at the cost of that switch possibly
        // being absent from restored state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only fields that are already set are hidden. A restored fragment not yet read back into its
     * field would stay visible, which is why initView re-fetches all four by tag.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeGroupFragment != null) {
            transaction.hide(homeGroupFragment);
        }

        if (communityFragment != null) {
            transaction.hide(communityFragment);
        }

        if (shoppingFragment != null) {
            transaction.hide(shoppingFragment);
        }

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Lets other screens switch tabs by posting a PageEvent with a page number in the same scheme
     * as index. The index field itself is left unchanged.
     */
    @Subscribe
    public void onEventMainThread(PageEvent event) {
        setSwitchFragment(event.page);
    }

    /**
     * Runs only when a user is stored. It sends the user id, the installed version code and the
     * constant 1, and shows the update dialog only when the returned version number is greater.
     * For example, installed 12 with returned 13 opens the dialog, while returned 12 does nothing.
     */
    private void onCheckVersion() {
        UserBean userInfo = AppUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            final int versionCode = AppUtils.getAppVersionCode(this);
            addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                    .checkVersion(userInfo.getUser_id(), versionCode, 1)
                    .compose(RxHelper.handleResult())
                    .subscribe(new MySuccessConsumer<UpdateBean>() {
                        @Override
                        public void accept(UpdateBean data) {
                            // Both callbacks clear the loading indicator, so it is removed whether
                            // the request succeeds or fails.
                            hideLoading();
                            if (data != null && Integer.valueOf(data.getVersionnumber()) > versionCode) {
                                showUpdateDialog(data);
                            }
                        }
                    }, new MyErrorConsumer<Throwable>() {
                        @Override
                        public void _onError(String s) {
                            hideLoading();
                        }
                    }));
        }
    }

    /**
     * Stores the download link for downloadAPK, then shows the update dialog only when the
     * constraint flag is 1. With any other value the link is kept but nothing is shown.
     */
    private void showUpdateDialog(UpdateBean data) {
        mDownloadUrl = data.getHref();
        if (data.getIsconstraint() == 1) {
            DialogUtils.showAlertDialog(MainActivity.this, "版本更新", data.getVersionlog(), getString(R.string.update_app), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        downloadApkCheckPermission();
                    }
                }
            });
        }
    }

    /**
     * Requests install and storage permissions through XXPermissions. The download starts only
     * when all of them are granted, and any denial sends the user to the app's permission settings
     * page.
     */
    private void downloadApkCheckPermission() {
        String[] impowerMissions = new String[]{
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        XXPermissions.with(this)
                .constantRequest()
                .permission(impowerMissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            downloadAPK();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        XXPermissions.gotoPermissionSettings(MainActivity.this);
                    }
                });
    }

    /**
     * Lets hosted fragments show or hide the bottom tab bar. Hiding uses GONE, so the bar takes no
     * layout space while hidden.
     */
    public void setBottomView(boolean isVisibility) {
        mainTabBottomLay.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Time of the last back press that did not close the activity; 0 means none yet.
     */
    private long lastBackTime = 0;

    @Override
    public void onBackPressedSupport() {
        // Every back press first tells the home tab to reset with HomeEvent(-1). The activity
        // closes only when a second press comes within 2000 ms: presses at t and t+1500 ms exit,
        // while at t and t+2500 ms the second press only restarts the window.
        EventBus.getDefault().post(new HomeEvent(-1));
        long newTime = System.currentTimeMillis();
        if ((newTime - lastBackTime) < 2 * 1000) {
            super.onBackPressedSupport();
        } else {
            lastBackTime = newTime;
        }
    }

    /**
     * Message 0 arrives 300 ms after a SearchEvent. It switches to the home tab, then forwards the
     * stored search details to it as a HomeEvent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                index = 0;
                setSwitchFragment(index);
                if (null != searchEvent) {
                    EventBus.getDefault().post(new HomeEvent(searchEvent.index, searchEvent.businessId, searchEvent.type));
                }
            }
        }
    };

    @Subscribe
    public void onEventMainThread(SearchEvent searchEvent) {
        // Stores the event and delays the switch by 300 ms. A second SearchEvent inside that
        // window overwrites the stored one, so both queued messages forward the newest search.
        this.searchEvent = searchEvent;
        handler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Request code used when sending the user to the per-app unknown-sources setting on Android
     * 8.0 and later.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;

    /**
     * From Android 8.0 (API 26), installing a downloaded package needs this app's unknown-sources
     * permission. The download service starts only if that permission is granted; otherwise its
     * settings screen opens. Earlier versions start the download directly.
     */
    private void downloadAPK() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) {
                AppUpdateService.start(this, mSavePath, mDownloadUrl);
            } else {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), REQUEST_CODE_UNKNOWN_APP);
            }
        } else {
            AppUpdateService.start(this, mSavePath, mDownloadUrl);
        }
    }

    /**
     * Connects the chat client with the given token. On success, the stored user's username,
     * nickname and avatar become the current chat user. initView calls this only with a stored
     * user, which onSuccess relies on.
     */
    private void onChartLogin(String rongToken) {
        final UserBean userBean = AppUtils.getInstance().getUserInfo();
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.d("chart_Log", "--onTokenIncorrect");
            }

            @Override
            public void onSuccess(String s) {
                Log.d("chart_Log", "--onSuccess" + s);
                //连接成功
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userBean.getUsername(), userBean.getNickname(), Uri.parse(userBean.getAvatar())));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("chart_Log", "--errorCode" + errorCode);
            }
        });
    }

    /**
     * 切换到登陆界面
     */
    @Subscribe
    public void onEventMainThread(final Go2LoginEvent event) {
        // Closes every open activity and clears the saved login data before opening the login
        // screen. Codes 90002 and 90003 show the expired-session message; any other code shows the
        // frozen-or-reset-account message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().removeAllActivity();
                CacheManager.getInstance().clearLoginInfo();
                Bundle bundle = new Bundle();
                if (event.code == 90002 || event.code == 90003) {
                    bundle.putString("msg", "登录失效，请重新登录！");
                } else {
                    bundle.putString("msg", "该账号已冻结或重置");
                }
                go2Activity(LoginActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Dispatches by request code: 273 crops the photo written to Constants.picPath, 546 crops
        // the first image picked with Matisse, 1365 loads the crop result, 1010 handles a QR scan,
        // and 1011 repeats the GPS check. Only 1365 checks resultCode.
        switch (requestCode) {
            case 273:
                photoClip(Uri.fromFile(new File(Constants.picPath)));
                break;
            case 546:
                if (data != null) {
                    List<String> imgPath = Matisse.obtainPathResult(data);
                    if (imgPath != null && imgPath.size() > 0) {
                        photoClip(Uri.fromFile(new File(imgPath.get(0))));
                    }
                }
                break;
            case 1365:
                try {
                    if (resultCode == RESULT_OK && mSmallUri != null) {
                        // Decodes the crop written to mSmallUri and saves it under a fixed name,
                        // so each new cover replaces the previous file. The saved path is posted
                        // as a sticky CircleBgEvent, so a subscriber that registers later still
                        // receives it.
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(mSmallUri));
                        String url = bitmap == null ? null : saveImage("封面图", bitmap);
                        if (url == null) {
                            showMessage("图片获取失败", 3);
                        } else {
                            EventBus.getDefault().postSticky(new CircleBgEvent(url));
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showMessage("图片获取失败", 3);
                }
                break;
            case 1010:
                if (data != null) {
                    String result = data.getStringExtra("codedContent");//扫码结果
                    // The scan text must contain "type" and parse as QRCodeBean JSON with the
                    // expected app key. A parse failure leaves codeBean null and ends in the same
                    // message as a code from elsewhere.
                    if (!StringUtils.isEmpty(result) && result.contains("type")) {
                        QRCodeBean codeBean = null;
                        try {
                            codeBean = new Gson().fromJson(result, QRCodeBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (codeBean != null && "com.sheyun".equals(codeBean.app_key)) {
                            // Type 0 opens the scanned user's profile. Types 1 and 2 open home
                            // view indexes 0 and 1, and types 3 to 5 all open index 3, each
                            // carrying the scanned id and type. Other types are ignored without a
                            // message.
                            switch (codeBean.type) {
                                case 0://个人二维码
                                    Bundle bundle = new Bundle();
                                    bundle.putString("user_id", codeBean.id);
                                    BaseAppUtils.getInstance().go2Activity(this, OtherHorizonActivity.class, bundle);
                                    break;
                                case 1:
                                    setQrNext(0, codeBean);
                                    break;
                                case 2:
                                    setQrNext(1, codeBean);
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                    setQrNext(3, codeBean);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            showMessage("扫码数据来源不对", 3);
                        }
                    } else {
                        showMessage("扫码数据来源不对", 3);
                    }
                }
                break;
            case 1011:
                isOpenGps = GpsUtil.isOPen(this);//校验GPS是否开启
                if (isOpenGps)
                    onCheckVersion();
                else
                    openGPSDialog();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Switches to the home tab first so the field holds the home fragment, then hands it the
     * target view. On a first switch that fragment has just been added, and its transaction is not
     * yet committed.
     */
    private void setQrNext(int index, QRCodeBean codeBean) {
        setSwitchFragment(0);
        if (homeGroupFragment != null) {
            homeGroupFragment.setViewFragment(new HomeEvent(index, codeBean.id, codeBean.type));
        }
    }

    /**
     * Does nothing until the home fragment exists, for example on a home tap when another tab was
     * opened first.
     */
    public void setHomeFragment(HomeEvent event) {
        if (homeGroupFragment != null) {
            homeGroupFragment.setViewFragment(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the application's location updates when this screen is destroyed.
        MyApplication.getApplication().stopLocation();
    }

    private void photoClip(Uri uri) {
        // Creates a fresh output file, remembers it in mSmallUri, and asks the system crop
        // activity for a 3:2 crop at screen width. On a 1080-pixel-wide screen the output is 1080
        // x 720. The result returns with request 1365.
        mSmallUri = Uri.fromFile(createImageFile());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置为 3:2
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        //设置要显示的剪切框的宽高
        intent.putExtra("outputX", DensityUtil.getScreenWidth(this));
        intent.putExtra("outputY", DensityUtil.getScreenWidth(this) * 2 / 3);
        intent.putExtra("scale", false);
        intent.putExtra("return-data", false);
        intent.putExtra("output", mSmallUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        startActivityForResult(intent, 1365);
    }

    /// 保存方法
    public String saveImage(String name, Bitmap bmp) {
        // Writes the bitmap to the external storage root as name plus ".jpg", overwriting any
        // earlier file with that name. Returns the absolute path, or null if writing throws.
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
        }
        return null;
    }

    /**
     * Creates an empty file in the app's external Pictures directory, named from the current time
     * to the second. createTempFile adds random characters, so two calls in the same second still
     * get different files. Returns null if creation fails.
     */
    private File createImageFile() {
        // Create an image file name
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
            e.printStackTrace();
        }
        return image;
    }
}
