/*
 * Runs a login screen with two modes, password login and SMS-code login. The text of codeLoginTV
 * serves as the mode flag: it names the mode the user can switch to, not the active one.
 * Text-change listeners on the three inputs call setLoginBtnStyle to enable or grey out the code
 * and login buttons. onViewClicked sends each click to navigation or to one of three
 * Retrofit/RxJava requests. A successful login caches the token and user info, opens MainActivity
 * and finishes. A successful code request starts a countdown that mHander drives through repeated
 * what=1 messages, which share the countDown field.
 */
package com.tx.wljy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.hx.frame.bean.UserBean;
import com.tx.wljy.utils.CacheManager;
import com.hx.frame.utils.CheckUtils;
import com.hx.frame.utils.SoftKeyboardUtil;
import com.hx.frame.utils.StringUtils;
import com.hx.frame.utils.rx.MyErrorConsumer;
import com.hx.frame.utils.rx.MySuccessConsumer;
import com.hx.frame.utils.rx.RxHelper;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.zk.clear.ClearEditText;
import com.zk.titleView.TitleView;

public class LoginActivity extends BaseFragmentActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.accountET)
    ClearEditText mAccountET;
    @BindView(R.id.passET)
    ClearEditText mPassET;
    @BindView(R.id.eyeIV)
    ImageView mEyeIV;
    @BindView(R.id.codeLoginTV)
    TextView codeLoginTV;
    @BindView(R.id.forgetPassTV)
    TextView forgetPassTV;
    @BindView(R.id.loginBtn)
    TextView mLoginBtn;
    @BindView(R.id.registerBtn)
    TextView registerBtn;
    @BindView(R.id.pwd_lay)
    LinearLayout pwdLay;
    @BindView(R.id.codeET)
    ClearEditText codeET;
    @BindView(R.id.code_lay)
    LinearLayout codeLay;
    @BindView(R.id.codeBtn)
    Button codeBtn;


    /**
     * Boolean intent extra key read in onParseIntent; it defaults to false when the extra is
     * absent.
     */
    private static final String KICK_OUT = "KICK_OUT";

    @Override
    protected int getLayoutId() {
        return R.layout.login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        onParseIntent();
    }

    @Override
    protected void initData() {
        // Runs before the text-change listeners below are attached, so restoring the cached
        // account does not call setLoginBtnStyle at that point.
        setLoginAccount();

        // Each of the three inputs re-evaluates both button states on every text change.
        mAccountET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence e) {
                setLoginBtnStyle();
            }
        });

        mPassET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence e) {
                setLoginBtnStyle();
            }
        });

        codeET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence e) {
                setLoginBtnStyle();
            }
        });

        // The input type and the eye icon are both read from cached state, so the password
        // visibility chosen earlier is restored when the screen opens.
        mPassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
        mEyeIV.setImageResource(AppUtils.getInstance().getLoginPassEye());

        // An optional "msg" extra is shown once on entry, and an empty value shows nothing.
        String msg = getIntent().getStringExtra("msg");
        if (!StringUtils.isEmpty(msg))
            showMessage(msg, 2);
    }


    private void onParseIntent() {

        boolean isKickOut = getIntent().getBooleanExtra(KICK_OUT, false);
        if (!isKickOut)
            return;

    }

    /*填充上次登录名*/
    public void setLoginAccount() {
        // Puts back the last cached account and moves the cursor to its end so typing continues
        // after it.
        String loginAccount = CacheManager.getInstance().getLoginAccount();
        if (StringUtils.isNotBlank(loginAccount)) {
            mAccountET.setText(loginAccount);
            mAccountET.setSelection(loginAccount.length());
        }
    }

    /**
     * 设置登录按钮样式
     */
    public void setLoginBtnStyle() {
        boolean isAccount = StringUtils.isNotBlank(mAccountET.getText().toString());
        boolean isPwd = StringUtils.isNotBlank(mPassET.getText().toString());
        boolean isCode = StringUtils.isNotBlank(codeET.getText().toString());

        // Password mode needs a non-blank account and a non-blank password.
        boolean canClick = isAccount && isPwd;
        //设置获取验证码按钮样式
        AppUtils.getInstance().setButtonClickAbleStyle(LoginActivity.this, codeBtn, isAccount);

        //判断验证码登陆还是密码登陆，设置登陆按钮点击
        if (codeLay.getVisibility() == View.VISIBLE) {
            // In code mode the password field is ignored: account "13800000000" with code "1234"
            // enables login even when the password is empty.
            canClick = isCode && isAccount;
            AppUtils.getInstance().setButtonClickAbleStyle(LoginActivity.this, mLoginBtn, canClick);
        } else
            AppUtils.getInstance().setButtonClickAbleStyle(LoginActivity.this, mLoginBtn, canClick);
    }

    @OnClick({R.id.eyeIV, R.id.loginBtn, R.id.forgetPassTV, R.id.registerBtn, R.id.codeLoginTV, R.id.codeBtn})
    public void onViewClicked(View view) {

        // Shared by the two navigation cases, which fill it with a title and a type.
        Bundle bundle = new Bundle();
        // The keyboard is collapsed before any click is handled.
        SoftKeyboardUtil.collapseSoftInputMethod(mAccountET, LoginActivity.this);
        switch (view.getId()) {
            case R.id.eyeIV:
                // Flips the cached input type first, then re-reads it, so the field and the eye
                // icon always match the cache.
                CacheManager.getInstance().cacheLoginPassInputType();
                mPassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
                mEyeIV.setImageResource(AppUtils.getInstance().getLoginPassEye());
                break;

            case R.id.codeLoginTV:
                // A label equal to code_login means password mode is active, so this branch
                // switches to code mode and turns the account field into a phone input. The else
                // branch restores password mode.
                if (codeLoginTV.getText().toString().equals(getResources().getString(R.string.code_login))) {
                    mAccountET.setHint("请输入手机号");
                    mAccountET.setInputType(InputType.TYPE_CLASS_PHONE);
                    codeLoginTV.setText(getResources().getString(R.string.pwd_login));
                    pwdLay.setVisibility(View.GONE);
                    codeLay.setVisibility(View.VISIBLE);
                } else {
                    mAccountET.setHint("请输入账号");
                    mAccountET.setInputType(InputType.TYPE_CLASS_TEXT);
                    codeLoginTV.setText(getResources().getString(R.string.code_login));
                    pwdLay.setVisibility(View.VISIBLE);
                    codeLay.setVisibility(View.GONE);
                }
                // The visible layout has changed, so the login button must be re-checked under the
                // other mode's rule.
                setLoginBtnStyle();
                break;

            case R.id.forgetPassTV:
                bundle.putString("title", "忘记密码");
                // ForgetPassActivity serves both forgot-password and registration, and the type
                // value (3 here, 1 for register) tells them apart.
                bundle.putInt("type", 3);
                go2Activity(ForgetPassActivity.class, bundle);
                break;

            case R.id.loginBtn:
                // A label equal to pwd_login means code mode is active. Otherwise a password of
                // fewer than 6 characters, e.g. "12345", shows a message and sends no request.
                if (codeLoginTV.getText().toString().equals(getResources().getString(R.string.pwd_login)))
                    onCodeLoginRequest();
                else if (mPassET.getText().toString().length() < 6) {
                    showMessage("密码长度不能低于6位", 2);
                } else
                    onPwdLoginRequest();
                break;
            case R.id.registerBtn:
                bundle.putString("title", "注册");
                bundle.putInt("type", 1);
                go2Activity(ForgetPassActivity.class, bundle);
                break;
            case R.id.codeBtn:
                // The account must pass isLegalMobile before a code is requested, even though the
                // button is enabled for any non-blank account.
                if(CheckUtils.isLegalMobile(mAccountET.getText().toString())){
                    onCodeRequest();
                }else{
                    showMessage("请输入正确手机号码",2);
                }
                break;
        }
    }

    //获取验证码请求
    private void onCodeRequest() {
        // showLoading is matched by hideLoading in both the success and error callbacks.
        showLoading();
        String phone = mAccountET.getText().toString();
        // The subscription is registered through addDisposable rather than kept in a field.
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .phoneCode(phone,String.valueOf(2))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object obj) {
                        hideLoading();
                        // Posts the first tick at once. The handler decrements before it displays,
                        // so the first label is "59S".
                        mHander.sendEmptyMessage(1);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                        showMessage(msg, 3);

                    }
                }));
    }

    //验证码登录
    private void onCodeLoginRequest() {
        showLoading();
        String phone = mAccountET.getText().toString();
        String code = codeET.getText().toString();
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .codeLogin(phone,code)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<UserBean>() {
                    @Override
                    public void accept(UserBean obj) {
                        hideLoading();
                        // The token is cached before the user info. finish removes this screen
                        // from the back stack, so Back from MainActivity does not return here.
                        CacheManager.getInstance().cacheUserToken(obj.getToken());
                        AppUtils.getInstance().cacheUserInfo(obj);
                        go2Activity(MainActivity.class);
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                        showMessage(msg, 3);

                    }
                }));
    }

    //密码登陆
    private void onPwdLoginRequest() {
        showLoading();
        String username = mAccountET.getText().toString();
        String password = mPassET.getText().toString();
        addDisposable(ApiClient.getInstance().getRetrofit()
                .create(Api.class)
                .pwdLogin(username,password)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<UserBean>() {
                    @Override
                    public void accept(UserBean obj) {
                        hideLoading();
                        CacheManager.getInstance().cacheUserToken(obj.getToken());
                        AppUtils.getInstance().cacheUserInfo(obj);
                        go2Activity(MainActivity.class);
                        finish();
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                        showMessage(msg, 3);

                    }
                }));
    }


    /**
     * Seconds remaining in the resend countdown. The handler resets it to 60 when the countdown
     * ends.
     */
    private int countDown = 60;
    /**
     * Created during activity construction, so it is tied to that thread's looper and
     * handleMessage may update views directly.
     */
    private Handler mHander = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://监听验证码倒数
                    // Trace: the first message takes 60 to 59. After 59 more one-second ticks it
                    // reaches 0 and the button is restored.
                    countDown--;
                    codeBtn.setText(countDown + "S");
                    codeBtn.setBackgroundResource(R.drawable.unclick_btn_bg);
                    codeBtn.setClickable(false);
                    codeBtn.setEnabled(false);
                    if (countDown <= 0) {
                        // When the countdown ends, the button is re-enabled only if the account
                        // field still holds a legal mobile number.
                        boolean isCanClick = CheckUtils.isLegalMobile(mAccountET.getText().toString());
                        AppUtils.getInstance().setButtonClickAbleStyle(LoginActivity.this, codeBtn, isCanClick);
                        // Clears any queued tick so no stray message restarts the countdown after
                        // the reset.
                        mHander.removeMessages(1);
                        countDown = 60;
                        codeBtn.setText("获取验证码");
                    } else {
                        // Re-posts itself each second. Only one chain runs, because the button
                        // stays disabled while it counts.
                        mHander.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Dropping pending ticks stops the countdown from touching views after the activity is
        // destroyed.
        mHander.removeMessages(1);
    }


}
