/*
 * Drives a phone-number form that either registers an account or resets a password, chosen by the
 * integer "type" extra read in initData. Text listeners on the three inputs call setLoginBtnStyle.
 * That method enables the code button once the number passes the mobile check, and the confirm
 * button once the code and password are also filled. Tapping the code button calls onCodeRequest,
 * and on success it posts message 1 to mHander, which then reposts itself every second to run a
 * 60-second countdown on that button. The confirm button checks password length and, in type 1,
 * the agreement box, then sends the register or reset request and closes the screen on success.
 */
package com.tx.wljy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hx.frame.api.Api;
import com.hx.frame.api.ApiClient;
import com.hx.frame.api.Constants;
import com.hx.frame.base.activity.BaseFragmentActivity;
import com.tx.wljy.activity.WebActivity;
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

/**
 * 注册
 */
public class ForgetPassActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.accountET)
    ClearEditText mAccountET;
    @BindView(R.id.codeET)
    ClearEditText codeET;
    @BindView(R.id.codeTV)
    TextView codeBtn;
    @BindView(R.id.code_lay)
    LinearLayout codeLay;//验证码
    @BindView(R.id.passET)
    ClearEditText mPassET;
    @BindView(R.id.eyeIV)
    ImageView mEyeIV;
    @BindView(R.id.pwd_lay)
    LinearLayout pwdLay;//密码
    @BindView(R.id.sureBtn)
    TextView sureBtn;
    @BindView(R.id.select_cb)
    CheckBox selectCb;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.protocol_lay)
    LinearLayout protocolLay;

    /**
     * Read from the "type" extra: 1 makes the confirm button register and shows the agreement row,
     * 3 makes it reset the password, and any other value makes it do nothing after the length
     * check; it is also sent as text with the code request.
     */
    private int mType = 0;//1：注册 3.忘记密码
    /**
     * Seconds left before the code button may be used again; mHander counts it down and sets it
     * back to 60 once it reaches zero.
     */
    private int countDown = 60;
    /**
     * Built with no looper argument, so messages run on the thread that creates the activity,
     * which lets handleMessage change the views directly.
     */
    private Handler mHander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each message 1 is one tick: starting from 60 the first tick shows "59S", and after
            // 59 more ticks one second apart countDown reaches 0 and the button is restored.
            if (msg.what == 1){
                countDown--;

                codeBtn.setText(countDown+"S");
                codeBtn.setBackgroundResource(R.drawable.unclick_btn_bg);
                codeBtn.setClickable(false);
                codeBtn.setEnabled(false);
                // At zero the button is made clickable only if the current text still passes the
                // mobile check, and countDown goes back to 60 so the next request counts a full
                // minute again.
                if (countDown<=0){
                    boolean legalMobail = CheckUtils.isLegalMobile(mAccountET.getText().toString());
                    AppUtils.getInstance().setButtonClickAbleStyle(ForgetPassActivity.this, codeBtn, legalMobail);
                    //验证码重新获取

                    mHander.removeMessages(1);
                    countDown  =60;
                    codeBtn.setText("获取验证码");
                }else {
                    // Schedules the next tick one second later; this delayed send is what keeps
                    // the countdown moving, so removing it would freeze the button at "59S".
                    mHander.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    protected void initView(Bundle saveInstanceState) {

    }

    @Override
    protected void initData() {
        // With no extra the value is 0, which matches neither branch of the confirm handler.
        mType = getIntent().getIntExtra("type", 0);
        titleView.setTitle(getIntent().getStringExtra("title"));
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Prefills the number from the cache so a saved account need not be typed again.
        setLoginAccount();
        mAccountET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setLoginBtnStyle();
            }
        });
        mPassET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setLoginBtnStyle();
            }
        });
        codeET.setCustomTextChangeListener(new ClearEditText.CustomTextChangeListener() {
            @Override
            public void onTextChange(CharSequence s) {
                setLoginBtnStyle();
            }
        });

        // Visibility comes from the cache that the eye icon also writes, so the mode last chosen
        // there is restored when the screen opens.
        mPassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
        mEyeIV.setImageResource(AppUtils.getInstance().getLoginPassEye());

        // Only registration shows the agreement row, matching the check of selectCb that only the
        // type 1 branch makes.
        if (mType == 1){
            protocolLay.setVisibility(View.VISIBLE);
        }

    }
    /**
     * 从缓存里面读取账号
     */
    public void setLoginAccount() {
        String account = CacheManager.getInstance().getLoginAccount();
        // A blank cached account leaves the field as it is; otherwise the cursor is moved to the
        // end of the filled number.
        if (StringUtils.isNotBlank(account)) {
            mAccountET.setText(account);
            mAccountET.setSelection(account.length());
        }
    }
    /**
     * 设置登录按钮的样式
     */
    public void setLoginBtnStyle() {
        // The code button depends only on the number, while the confirm button needs all three: a
        // valid number with an empty code enables the first but not the second.
        boolean accountLegal = CheckUtils.isLegalMobile(mAccountET.getText().toString());
        // Only non-blank is required here; the six-character minimum is checked on click, so a
        // one-character password still enables the confirm button.
        boolean pswLegal = StringUtils.isNotBlank(mPassET.getText().toString());
        boolean codeLegal = StringUtils.isNotBlank(codeET.getText().toString());
        boolean canClick = accountLegal && pswLegal && codeLegal;

        AppUtils.getInstance().setButtonClickAbleStyle(this, codeBtn, accountLegal);
        AppUtils.getInstance().setButtonClickAbleStyle(this, sureBtn, canClick);
    }
    @OnClick({R.id.eyeIV, R.id.codeTV, R.id.sureBtn, R.id.protocol_tv, R.id.agreement_tv})
    public void onViewClicked(View view) {
        // Hides the keyboard on every handled click, whichever view was tapped.
        SoftKeyboardUtil.collapseSoftInputMethod(mAccountET, this);
        switch (view.getId()) {
            case R.id.agreement_tv:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "隐私政策");
                bundle1.putString("url", Constants.BASE_URL + "wap/Agreement/index?id=2");
                AppUtils.getInstance().go2Activity(this, WebActivity.class, bundle1);
                break;
            case R.id.eyeIV:
                // Toggles the cached input type first and then reads it back, so the field and the
                // eye icon both follow the cache.
                CacheManager.getInstance().cacheLoginPassInputType();
                mPassET.setInputType(CacheManager.getInstance().getLoginPassInputType());
                mEyeIV.setImageResource(AppUtils.getInstance().getLoginPassEye());
                break;
            case R.id.codeTV:
                onCodeRequest();
                break;
            case R.id.protocol_tv:

                Bundle bundle = new Bundle();
                bundle.putString("title", "服务协议");
                bundle.putString("url", Constants.BASE_URL + "wap/Agreement/index?id=10");
                AppUtils.getInstance().go2Activity(this, WebActivity.class, bundle);
                break;
            case R.id.sureBtn:
                // Runs before the mode check, so both register and reset need at least 6
                // characters; a 5-character password stops here with a message.
                if (mPassET.getText().toString().length() < 6) {
                    showMessage("密码长度不能低于6位", 2);
                    return;
                }

                if (mType == 1) {//注册
                    if (!selectCb.isChecked()) {
                        showMessage("请阅用户服务协议，并点击选中", 2);
                        return;
                    } else {
                        onRegisterRequest();
                    }
                } else if (mType == 3) {//忘记密码
                    onForgetPwdRequest();
                }
                break;
        }
    }
    /**
     * 验证码
     */
    private void onCodeRequest() {
        showLoading();
        // Sends whatever is in the account field; the countdown starts only when the call
        // succeeds, and on failure the button is left as it was.
        String mobile = mAccountET.getText().toString();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).phoneCode(mobile, String.valueOf(mType))
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();
                        mHander.sendEmptyMessage(1);
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {
                        hideLoading();
                        showMessage(error, 3);
                    }
                }));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the handler stops updating the button after the screen is
        // destroyed.
        mHander.removeMessages(1);
    }
    /**
     * 注册
     */
    private void onRegisterRequest() {
        // Closes the screen only on success; on error the loading view is hidden and the form
        // stays filled for another try.
        showLoading();
        String mobile = mAccountET.getText().toString();
        String password = mPassET.getText().toString();
        String code = codeET.getText().toString();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).register(mobile, password, code)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();
                        showMessage("注册成功", 1);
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
    private void onForgetPwdRequest() {
        // Same flow as onRegisterRequest but calls forgetPwd with the number, new password and
        // code; success shows the reset message and closes the screen.
        showLoading();
        String mobile = mAccountET.getText().toString();
        String password = mPassET.getText().toString();
        String code = codeET.getText().toString();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).forgetPwd(mobile, password, code)
                .compose(RxHelper.<Object>handleResult())
                .subscribe(new MySuccessConsumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        hideLoading();
                        showMessage("密码重置成功", 1);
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
