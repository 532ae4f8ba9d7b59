package com.tx.wljy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.tx.wljy.R;
import com.tx.wljy.community.fragment.CommunityFragment;
import com.tx.wljy.home.fragment.HomeGroupFragment;
import com.tx.wljy.mine.fragment.MineFragment;
import com.tx.wljy.shopping.fragment.ShoppingFragment;

import launcher.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /**
     * Tabs are hidden, not removed, so a tab that was switched away from is still found by its
     * tag.
     */
    private static Fragment shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag + " shown", fragment != null && !fragment.isHidden());
        return fragment;
    }

    /** The app opens on MainActivity's home tab; each bottom tab shows its own fragment. */
    @Test
    public void startsOnHomeAndSwitchesTabs() throws Exception {
        AppHost.signIn("admin", "123456");
        MainActivity activity = (MainActivity) AppHost.start(AppHost.intent(null));
        assertTrue(shown(activity, "HomeGroupFragment") instanceof HomeGroupFragment);

        AppHost.tap(activity, "社区");
        CommunityFragment community = (CommunityFragment) shown(activity, "CommunityFragment");
        // After the switch, the home fragment is still present but hidden.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HomeGroupFragment").isHidden());

        AppHost.tap(activity, "服务");
        // Index 2 is the third page of the community fragment's pager.
        assertEquals(2, ((android.support.v4.view.ViewPager) community.getView().findViewById(R.id.viewPager)).getCurrentItem());

        AppHost.tap(activity, "商城");
        assertTrue(shown(activity, "ShoppingFragment") instanceof ShoppingFragment);

        AppHost.tap(activity, "我的");
        assertTrue(shown(activity, "MineFragment") instanceof MineFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ShoppingFragment").isHidden());
    }

    /** A signed-out user's first request is refused as a lapsed login, and the app sends the user to LoginActivity. */
    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        // This class has no per-test sign-out, so this test clears the login itself, whatever ran
        // before it.
        com.tx.wljy.utils.CacheManager.getInstance().clearLoginInfo();
        MainActivity activity = (MainActivity) AppHost.start(AppHost.intent(null));
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The reason for the redirect travels to LoginActivity in the "msg" extra.
        assertEquals("登录失效，请重新登录！", next.getStringExtra("msg"));
    }

    /** the title of the app's alert dialog on the screen, if one is showing */
    private static String shownDialogTitle() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Only a dialog that is showing and has alert_dialog_title_tv counts, so other dialogs
            // are skipped.
            android.widget.TextView title = dialog.isShowing() ? dialog.getWindow().findViewById(R.id.alert_dialog_title_tv) : null;
            if (title != null) {
                return title.getText().toString();
            }
        }
        return null;
    }

    /** With location on, the version check asks the backend; the update dialog shows only for a newer version. */
    @Test
    public void updateDialogOnlyForNewerVersion() throws Exception {
        AppHost.signIn("admin", "123456");
        android.location.LocationManager location = (android.location.LocationManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // GPS is enabled first because the version check runs only with location on.
        org.robolectric.Shadows.shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        AppHost.start(AppHost.intent(null));
        // With no version record, the first start shows no update dialog.
        assertEquals(null, shownDialogTitle());

        java.util.Map<String, Object> version = new java.util.HashMap<>();
        version.put("versionname", "2.0");
        // The test expects this record to count as newer than the installed app, so that the
        // dialog appears on the next start.
        version.put("versionnumber", "2");
        version.put("isconstraint", 1);
        version.put("href", "http://127.0.0.1/none.apk");
        version.put("versionlog", "新版本");
        backend.Backend.insertForTest("versions", version);
        AppHost.start(AppHost.intent(null));
        assertEquals("版本更新", shownDialogTitle());
    }
}
