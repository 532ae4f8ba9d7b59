/*
 * Shows the signed-in user's profile page: avatar, nickname, account number, app version, a
 * personal QR code and the real-name verification status, plus rows that open other screens.
 * initView builds the QR payload from the cached user and keeps it in jsonValues for the enlarged
 * QR dialog. setUserView fills the profile views and hands the same user to the RongIM client.
 * Each onResume reloads the profile and asks the server for the verification status, whose integer
 * result sets the status label and whether that row is clickable. Logging out disconnects chat,
 * closes all tracked activities, clears the cached token and user, then opens the login screen.
 */
package com.tx.wljy.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.fragment.BaseFragment;
import com.hx.frame.bean.QRCodeBean;
import com.hx.frame.bean.UserBean;
import com.hx.frame.utils.AppManager;
import com.tx.wljy.utils.CacheManager;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.activity.BigImageDialog;
import com.tx.wljy.activity.LoginActivity;
import com.tx.wljy.mine.activity.AboutActivity;
import com.tx.wljy.mine.activity.AdvActivity;
import com.tx.wljy.mine.activity.ApplyActivity;
import com.tx.wljy.mine.activity.AuthenticationActivity;
import com.tx.wljy.mine.activity.MineCollectionActivity;
import com.tx.wljy.mine.activity.MineInforActivity;
import com.tx.wljy.mine.activity.SettingActivity;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.ButtomDialog;
import com.tx.wljy.utils.QRCodeUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    public static final String TAG = "MineFragment";
    @BindView(R.id.avatar_head_iv)
    ImageView avatarHeadIv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.infor_ray)
    RelativeLayout inforRay;
    @BindView(R.id.collection_ray)
    RelativeLayout collectionRay;
    @BindView(R.id.authentication_ray)
    RelativeLayout authenticationRay;
    @BindView(R.id.account_ray)
    RelativeLayout accountRay;
    @BindView(R.id.setting_ray)
    RelativeLayout settingRay;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.about_ray)
    RelativeLayout aboutRay;
    @BindView(R.id.tell_ray)
    RelativeLayout tellRay;
    @BindView(R.id.out_login_ray)
    RelativeLayout outLoginRay;
    @BindView(R.id.mine_zxing_iv)
    ImageView mineZxingIv;
    @BindView(R.id.is_authentication_tv)
    TextView isAuthenticationTv;

    /**
     * Gson JSON of the QR payload, set in initView only when a cached user exists; it stays empty
     * otherwise, and the QR click then does nothing.
     */
    private String jsonValues = "";


    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initView() {
        UserBean mUserBean = AppUtils.getInstance().getUserInfo();
        // With no cached user the QR view keeps its layout image and jsonValues stays empty.
        if (mUserBean != null) {
            // 名片二维码
            QRCodeBean qrCodeBean = new QRCodeBean();
            qrCodeBean.app_key = "com.sheyun";
            qrCodeBean.id = mUserBean.getUser_id();
            qrCodeBean.type = 0;
            // The payload holds the app key, the user id and type 0; this one string is both drawn
            // into the 65x65 bitmap here and passed to the enlarged dialog on click.
            jsonValues = new Gson().toJson(qrCodeBean);
            Bitmap logoBitmap = CodeCreator.createQRCode(jsonValues, 65, 65, null);
            // A null result leaves the image view unchanged.
            if (logoBitmap != null) {
                mineZxingIv.setImageBitmap(logoBitmap);
            }
        }
    }

    @Override
    protected void initData() {
        // Runs once on setup; onResume repeats it through onLoadData, so edits made on other
        // screens show on return.
        setUserView();
    }


    private void setUserView() {
        versionTv.setText("V" + AppUtils.getAppVersionName(getActivity()));
        final UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean != null) {
            // Chat profile is only updated when a RongIM instance exists; the username serves as
            // the chat user id, the nickname as display name and the avatar URL as portrait.
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userBean.getUsername(), userBean.getNickname(), Uri.parse(userBean.getAvatar())));
            }
            Glide.with(getActivity()).load(userBean.getAvatar()).into(avatarHeadIv);
            numberTv.setText("社云号：" + userBean.getUsername());
            nicknameTv.setText(userBean.getNickname());
            // The listener captures this userBean, so the enlarged image shows the avatar URL from
            // the latest setUserView call; each call replaces the previous listener.
            avatarHeadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> userBeanList = new ArrayList<String>();
                    userBeanList.add(userBean.getAvatar());
                    BigImageDialog bigImageDialog = new BigImageDialog(getActivity());
                    // Index 0 selects the only entry in the one-item list.
                    bigImageDialog.onViewData(userBeanList, 0);
                    bigImageDialog.show();
                }
            });

        }
    }

    /**
     * 获取是否认证
     */
    private void onIsAuthentication() {
        UserBean userBean = AppUtils.getInstance().getUserInfo();
        if (userBean == null) {
            return;
        }
        // Asks the server for the cached user's status; RxHelper.handleResult turns the response
        // into an Integer, and the subscription is registered through addDisposable.
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .authenticationStatc(userBean.getUser_id())
                .compose(RxHelper.<Integer>handleResult())
                .subscribe(new MySuccessConsumer<Integer>() {
                    @Override
                    public void accept(Integer object) {
                        hideLoading();
                        setIsAuthentication(object);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        // On error the label keeps its previous text and the row keeps its
                        // clickability.
                        hideLoading();
                    }
                }));
    }

    /**
     * Maps the server code: 0 (not verified) and 1 (rejected) leave the row clickable; 2 (under
     * review) and 3 (verified) make it unclickable, so onViewClicked stops getting its taps. Only
     * 3 puts the verified mark left of the nickname. For example, 2 shows the under-review text
     * and blocks the row; any value outside 0 to 3 changes nothing.
     */
    private void setIsAuthentication(int is) {
        switch (is) {
            case 0:
                isAuthenticationTv.setText("未认证");
                authenticationRay.setClickable(true);
                break;
            case 1:
                isAuthenticationTv.setText("未通过");
                authenticationRay.setClickable(true);
                break;
            case 2:
                isAuthenticationTv.setText("审核中");
                authenticationRay.setClickable(false);
                break;
            case 3:
                isAuthenticationTv.setText("已认证");
                authenticationRay.setClickable(false);
                if (nicknameTv != null) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.certification_mark_icon);
                    nicknameTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    // 5 pixels between the mark and the nickname text.
                    nicknameTv.setCompoundDrawablePadding(5);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onLoadData();
    }

    /**
     * Public so other code can refresh the page; the avatarHeadIv check skips the refresh while
     * views are unbound, since setUserView and setIsAuthentication write to them.
     */
    public void onLoadData() {
        if (avatarHeadIv != null) {
            setUserView();
            onIsAuthentication();
        }
    }

    /**
     * One handler for all rows wired in the binding class, dispatched by view id; adv_ray has no
     * field here and is only listed for clicks.
     */
    @OnClick({R.id.authentication_ray, R.id.infor_ray, R.id.collection_ray, R.id.account_ray, R.id.out_login_ray, R.id.setting_ray, R.id.about_ray,R.id.mine_zxing_iv,R.id.adv_ray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adv_ray://广告
                go2Activity(AdvActivity.class);
                break;
            case R.id.infor_ray://个人资料
                go2Activity(MineInforActivity.class);
                break;
            case R.id.collection_ray://我的收藏
                go2Activity(MineCollectionActivity.class);
                break;
            case R.id.authentication_ray://实名认证
                go2Activity(AuthenticationActivity.class);
                break;
            case R.id.account_ray://申请成为商家
                go2Activity(ApplyActivity.class);
                break;
            case R.id.out_login_ray://退出登录
                outLoginView();
                break;
            case R.id.setting_ray://设置
                go2Activity(SettingActivity.class);
                break;
            case R.id.about_ray://关于我们
                go2Activity(AboutActivity.class);
                break;
            case R.id.mine_zxing_iv:
                UserBean mUserBean = AppUtils.getInstance().getUserInfo();
                // Needs both a cached user and a built payload; jsonValues stays empty if initView
                // ran with no user, even if one exists now.
                if (mUserBean != null && !StringUtils.isEmpty(jsonValues)) {
                    QRCodeUtils.showAlertDialog(getActivity(), "个人名片", mUserBean.getNickname(), jsonValues);
                }
                break;
        }
    }

    /**
     * 退出登录
     */
    private void outLoginView() {
        // Builds a bottom sheet with a confirm row and a cancel row.
        LayoutInflater inflater = this.getLayoutInflater();
        final ButtomDialog mChooseDialog = new ButtomDialog(getActivity());
        View view = inflater.inflate(R.layout.item_out_login, null);
        TextView shotImageTV = view.findViewById(R.id.out_login_tv);
        shotImageTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Order: close the sheet, drop the chat connection, finish every tracked activity,
                // clear the cached token and user, then start the login screen, so no earlier
                // screen or session data stays behind.
                mChooseDialog.dismiss();
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().disconnect(true);
                }
                AppManager.getInstance().removeAllActivity();
                //清空token
                CacheManager.getInstance().cacheUserToken("");
                //清空用户信息
                AppUtils.getInstance().cacheUserInfo(null);
                go2Activity(LoginActivity.class);
            }
        });
        // Cancel only closes the sheet.
        TextView albums = view.findViewById(R.id.action_sheet_cancel_tv);
        albums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mChooseDialog.dismiss();

            }
        });
        mChooseDialog.setContentView(view);
        mChooseDialog.show();
    }
}
