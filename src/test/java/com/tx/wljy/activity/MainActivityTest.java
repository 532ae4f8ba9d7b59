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

        AppHost.click(activity, R.id.ll_community);
        CommunityFragment community = (CommunityFragment) shown(activity, "CommunityFragment");
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HomeGroupFragment").isHidden());

        AppHost.click(activity, R.id.ll_service);
        assertEquals(2, ((android.support.v4.view.ViewPager) community.getView().findViewById(R.id.viewPager)).getCurrentItem());

        AppHost.click(activity, R.id.ll_shopping);
        assertTrue(shown(activity, "ShoppingFragment") instanceof ShoppingFragment);

        AppHost.click(activity, R.id.ll_mine);
        assertTrue(shown(activity, "MineFragment") instanceof MineFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ShoppingFragment").isHidden());
    }

    /** A signed-out user's first request is refused as a lapsed login, and the app sends the user to LoginActivity. */
    @Test
    public void signedOutUserIsSentToLogin() throws Exception {
        com.tx.wljy.utils.CacheManager.getInstance().clearLoginInfo();
        MainActivity activity = (MainActivity) AppHost.start(AppHost.intent(null));
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录失效，请重新登录！", next.getStringExtra("msg"));
    }
}
