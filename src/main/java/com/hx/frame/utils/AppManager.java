package com.hx.frame.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的页面
 */
public class AppManager {
    private static AppManager mInstance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Lazy singleton with no locking; call it from one thread.
     */
    public static AppManager getInstance() {
        if (mInstance == null) {
            mInstance = new AppManager();
        }
        return mInstance;
    }

    /**
     * No duplicate check. Adding the same page twice keeps two entries, and one removeActivity
     * drops only the first.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** 关闭并移除 */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            // Skips finish() for a page that is already finishing, so a call made from its own
            // finish path doesn't finish it a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 关闭该类的页面 */
    public void hasActivityFinish(Class<?> clazz) {
        // Iterates a copy because removeActivity changes the list during the loop. Only the exact
        // class matches, so subclass pages stay open.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                removeActivity(activity);
            }
        }
    }

    public void removeAllActivity() {
        // A copy again, since each removeActivity shrinks the list being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            removeActivity(activity);
        }
    }
}
