package com.tx.wljy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.hx.frame.bean.UserBean;
import com.tx.wljy.R;
import com.tx.wljy.utils.AppUtils;
import com.tx.wljy.utils.CacheManager;

import launcher.AppHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Each test class starts the backend once, before its first test, and every test in the class
 * shares it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /**
     * CacheManager is a single shared instance, so a user signed in by an earlier test would
     * otherwise still be signed in here.
     */
    @Before
    public void signedOut() {
        CacheManager.getInstance().clearLoginInfo();
    }

    /**
     * Opens a new LoginActivity on every call, so its fields never hold text from an earlier
     * attempt.
     */
    private static LoginActivity login(String account, String password) throws Exception {
        LoginActivity activity = (LoginActivity) AppHost.start(AppHost.intent(LoginActivity.class.getName()));
        ((EditText) activity.findViewById(R.id.accountET)).setText(account);
        ((EditText) activity.findViewById(R.id.passET)).setText(password);
        AppHost.tap(activity, "登录");
        return activity;
    }

    /**
     * Robolectric hands out each started intent once, so a second call only sees an activity
     * started after the first call.
     */
    private static String next(LoginActivity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A registered user signs in with the password: the user is kept and the app goes to the main screen. */
    @Test
    public void passwordLoginOpensMain() throws Exception {
        LoginActivity activity = login("admin", "123456");
        assertEquals(MainActivity.class.getName(), next(activity));
        assertEquals("admin", AppUtils.getInstance().getUserInfo().getUsername());
    }

    /** A wrong password shows the backend's message; a short one the app's own, and nobody is signed in. */
    @Test
    public void wrongOrShortPasswordIsRefused() throws Exception {
        LoginActivity activity = login("admin", "654321");
        assertEquals("账号或密码错误", AppHost.toast());
        // A null result means no screen was opened after the refused login.
        assertNull(next(activity));
        // "123" is three characters, below the six the message asks for, so the app refuses it
        // itself.
        activity = login("admin", "123");
        assertEquals("密码长度不能低于6位", AppHost.toast());
        // A null user id after both attempts shows that neither refused login left a user behind.
        assertNull(AppUtils.getInstance().getUserInfo().getUser_id());
    }

    /** Verify-code login: the code the backend sends signs in, and a new mobile number becomes a new user. */
    @Test
    public void codeLoginRegistersNewMobile() throws Exception {
        LoginActivity activity = (LoginActivity) AppHost.start(AppHost.intent(LoginActivity.class.getName()));
        AppHost.tap(activity, "验证码登录");
        ((EditText) activity.findViewById(R.id.accountET)).setText("13912345678");
        AppHost.tap(activity, "获取验证码");
        String code = AppHost.smsCode("13912345678");
        assertNotNull(code);
        ((EditText) activity.findViewById(R.id.codeET)).setText(code.equals("000000") ? "111111" : "000000");
        AppHost.tap(activity, "登录");
        assertEquals("验证码错误", AppHost.toast());
        ((EditText) activity.findViewById(R.id.codeET)).setText(code);
        AppHost.tap(activity, "登录");
        assertEquals(MainActivity.class.getName(), next(activity));
        UserBean user = AppUtils.getInstance().getUserInfo();
        assertEquals("13912345678", user.getMobile());
    }

    /** the code screen as the login screen opens it (register or forgotten password): mobile, code, password, sure */
    private static void codeScreen(String button, String mobile, String password, String expected) throws Exception {
        LoginActivity login = (LoginActivity) AppHost.start(AppHost.intent(LoginActivity.class.getName()));
        AppHost.tap(login, button);
        android.app.Activity screen = AppHost.follow(login);
        AppHost.type(screen, R.id.accountET, mobile);
        AppHost.tap(screen, "获取验证码");
        AppHost.type(screen, R.id.codeET, AppHost.smsCode(mobile));
        AppHost.type(screen, R.id.passET, password);
        AppHost.click(screen, R.id.select_cb);
        AppHost.tap(screen, "提交");
        assertEquals(expected, AppHost.toast());
        // A successful submit closes the code screen.
        assertEquals(true, screen.isFinishing());
    }

    /** Register a mobile (its service agreement and privacy policy open their pages), then reset its forgotten password with a new code: only the new password signs in. */
    @Test
    public void registerThenResetForgottenPassword() throws Exception {
        LoginActivity login = (LoginActivity) AppHost.start(AppHost.intent(LoginActivity.class.getName()));
        AppHost.tap(login, "注册");
        android.app.Activity register = AppHost.follow(login);
        AppHost.tap(register, "《服务协议》");
        assertTrue(AppHost.page(AppHost.follow(register)).contains("使用社云即表示同意本协议。"));
        AppHost.tap(register, "《隐私政策》");
        assertTrue(AppHost.page(AppHost.follow(register)).contains("社云只为提供服务使用您的手机号和位置。"));
        // This registers 13700001111, so it has to run before the reset of the same number.
        codeScreen("注册", "13700001111", "first1", "注册成功");
        codeScreen("忘记密码", "13700001111", "second2", "密码重置成功");
        // After the reset the first password is refused, which shows the reset replaced it.
        login("13700001111", "first1");
        assertEquals("账号或密码错误", AppHost.toast());
        LoginActivity activity = login("13700001111", "second2");
        assertEquals(MainActivity.class.getName(), next(activity));
    }
}
