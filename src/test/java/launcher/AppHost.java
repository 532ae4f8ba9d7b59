package launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The host's part, as Android does it: the backend stand-in up, an activity started from its
 * intent, the main thread run until the app's requests are answered, and the screen written out.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * A StringBuffer, because the log is appended by the backend's threads while the test reads
     * it.
     */
    private static final StringBuffer LOG = new StringBuffer();

    /** starts the backend stand-in (once) and points the app at it; its log is kept for {@link #smsCode} */
    public static String startBackend() throws IOException {
        // Only wrapped once, however many test classes start the backend, so each line is logged
        // once.
        if (!(System.out instanceof LogTee)) {
            System.setOut(new LogTee(System.out));
        }
        return backend.Backend.ensureStarted();
    }

    /** the last verify code that the backend's log says it sent to the mobile, as an SMS */
    public static String smsCode(String mobile) {
        // The code is the six digits after 验证码. A later SMS to the same mobile wins.
        return logged("SMS to " + mobile + ": 验证码 (\\d{6})");
    }

    /** the pattern's group in the last line of the log that matches it (the backend's SMS, the payment stand-in's order) */
    public static String logged(String pattern) {
        // All matches are run through and the last one kept; null when nothing matched.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(pattern).matcher(LOG);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** the text of the last toast shown */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Null when no toast was shown yet. A toast with its own TextView is read from that view.
        return toast == null ? null : toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static final class LogTee extends java.io.PrintStream {
        LogTee(java.io.PrintStream out) {
            // Auto-flush, so the console shows the backend's lines as they come.
            super(out, true);
        }

        /**
         * Only println(String) is copied into the log; other print calls only reach the console.
         */
        @Override
        public void println(String line) {
            LOG.append(line).append('\n');
            super.println(line);
        }
    }

    /** signs a user in as LoginActivity does: the backend's answer kept in the app's user store */
    public static com.hx.frame.bean.UserBean signIn(String username, String password) {
        com.hx.frame.bean.UserBean user = com.hx.frame.api.ApiClient.getInstance().getRetrofit()
                .create(com.hx.frame.api.Api.class).pwdLogin(username, password).blockingFirst().getData();
        // The token and the user are stored the way the app reads them on its next start. The app
        // has to be started after this.
        com.tx.wljy.utils.CacheManager.getInstance().cacheUserToken(user.getToken());
        com.tx.wljy.utils.AppUtils.getInstance().cacheUserInfo(user);
        return user;
    }

    /** the launcher activity of the manifest, or the named one, with string extras */
    public static Intent intent(String activityClass, String... extras) {
        Intent intent;
        if (activityClass == null) {
            // a fresh start of the app's process: no subscribers of an earlier start are left on its event bus
            org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityClass);
        }
        // Extras come in key and value pairs; a trailing key with no value is dropped.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            // an implicit intent goes to the activity whose filter in the manifest takes it
            android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            // Resolution through the package manager fails here with a NullPointerException when
            // no activity takes the intent.
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume and makes the activity visible; settle then lets
        // its first requests answer.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** taps the view with the id (a control with no words on it, such as a picture) as a user would, and lets the app answer */
    public static void click(Activity activity, int id) {
        settle();
        tap(activity.findViewById(id));
    }

    /** taps the view as a user would: only when it is shown, enabled, takes taps and is at least 16dp either way */
    public static void tap(View view) {
        // The same checks a user faces are made before the click, so a hidden, disabled or tiny
        // control fails the test instead of being clicked anyway.
        reachable(view, view.isClickable());
        view.performClick();
        settle();
    }

    /** presses the view long, as a user would, under the same conditions */
    public static void longTap(View view) {
        reachable(view, view.isLongClickable());
        view.performLongClick();
        settle();
    }

    /** whether the view is on the screen, once a user has scrolled to it (a page of a pager beside the shown one is not) */
    private static boolean onScreen(View view) {
        // The parents are asked to scroll the whole view into sight first, as a user would before
        // tapping.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static void reachable(View view, boolean takes) {
        // 16dp in pixels depends on density: at density 2, a view narrower than 32px fails.
        float dp = view.getResources().getDisplayMetrics().density;
        if (!onScreen(view) || !view.isEnabled() || !takes || view.getWidth() < 16 * dp || view.getHeight() < 16 * dp) {
            throw new AssertionError("a user can't tap " + view + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                    + ": on screen " + onScreen(view) + ", enabled " + view.isEnabled() + ", takes taps " + takes
                    + ", " + Math.round(view.getWidth() / dp) + "x" + Math.round(view.getHeight() / dp) + "dp");
        }
    }

    /** starts the activity that the given one went to last, as Android would */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // The started activity is taken off the queue, so each start can be followed only once.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        return start(next);
    }

    /** runs the activity that the given one started for a result, and hands its result back */
    public static void answer(Activity caller) throws ClassNotFoundException {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        // The same start is also dropped from the plain queue, so a later follow on the caller
        // doesn't start it a second time.
        Shadows.shadowOf(caller).getNextStartedActivity();
        Activity answering = start(asked.intent);
        Shadows.shadowOf(caller).receiveResult(asked.intent, Shadows.shadowOf(answering).getResultCode(),
                Shadows.shadowOf(answering).getResultIntent());
        settle();
    }

    /** a folder of n pictures that the image picker hands back (setting wljy.pick.dir), with the user's leave to read them */
    public static void pictures(int n) throws IOException {
        File dir = java.nio.file.Files.createTempDirectory("pick").toFile();
        for (int i = 0; i < n; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The picker reads its folder from this property. A later call points it at a new folder.
        System.setProperty("wljy.pick.dir", dir.getAbsolutePath());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO);
    }

    /** a picture picked for the screen: the opener tapped, the photo dialog's album chosen, the picker's answer handed back */
    public static void pickPicture(Activity screen, View opener) throws Exception {
        pictures(1);
        tap(opener);
        tapInDialog("从相册选择");
        answer(screen);
    }

    /** the same through the control that shows the label */
    public static void pickPicture(Activity screen, String label) throws Exception {
        pictures(1);
        tap(screen, label);
        tapInDialog("从相册选择");
        answer(screen);
    }

    /** the same through the first cell of the screen's picture grid (its "add" cell) */
    public static void pickPicture(Activity screen) throws Exception {
        settle();
        // The grid's first child is taken as its add cell, so the grid has to be laid out before
        // it is read.
        pickPicture(screen, ((android.support.v7.widget.RecyclerView) screen.findViewById(com.tx.wljy.R.id.recyclerView)).getChildAt(0));
    }

    /** what the camera sees next (setting wljy.scan.image): the QR code of the text, with the user's leave to scan */
    public static void qrCode(String text) throws IOException {
        File file = File.createTempFile("scan", ".png");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(text, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, png);
        java.nio.file.Files.write(file.toPath(), png.toByteArray());
        System.setProperty("wljy.scan.image", file.getAbsolutePath());
        // An empty picture folder, only for the permissions it grants.
        pictures(0);
    }

    /** a record as the backend holds it, from key and value pairs */
    public static java.util.Map<String, Object> record(Object... pairs) {
        java.util.Map<String, Object> record = new java.util.LinkedHashMap<>();
        // Keys keep their insertion order. A repeated key keeps its last value, and a trailing key
        // with no value is dropped.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            record.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return record;
    }

    /** types into the field with the id */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** taps what shows the text (the view itself or the nearest ancestor that takes taps), as a user would */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** the same within one part of the screen, such as a fragment's view */
    public static void tap(View root, String text) {
        settle();
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" not shown in\n" + shows(root));
        }
        // The walk climbs to the nearest view with a listener, or to a clickable checkbox-like
        // button, whose click is its own handling.
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.CompoundButton && view.isClickable())
                && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                // an item of a list: the list hands the tap to its item listener
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Edit fields are skipped, so typed text is never taken for a label. A hint counts only
        // while the view's text is empty.
        if (view instanceof TextView && !(view instanceof android.widget.EditText) && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            // A match that isn't on screen gives null, and the search goes on to the later
            // children.
            return onScreen(view) ? view : null; // its text, or the hint that an empty picker shows
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** taps what shows the text in the dialog on the screen */
    public static void tapInDialog(String text) {
        settle();
        View view = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" not in the dialog");
        }
        // In a dialog only a listener counts. The walk stops at the root when none is found, and
        // the tap then checks that root.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** the first view of the type within the root */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the fragment of that class (not a subclass) shown somewhere in the activity */
    public static android.support.v4.app.Fragment fragment(Activity activity, Class<?> type) {
        return fragment(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static android.support.v4.app.Fragment fragment(android.support.v4.app.FragmentManager manager, Class<?> type) {
        for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
            // Only the exact class matches. Only added fragments are searched into, since a
            // fragment that isn't attached has no usable child manager.
            android.support.v4.app.Fragment found = fragment.getClass() == type ? fragment
                    : fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** the web page that the screen was opened on (its "url" extra), as the server serves it */
    public static String page(Activity screen) throws IOException {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(screen.getIntent().getStringExtra("url")).openStream(), "UTF-8")) {
            // "\A" as delimiter reads the whole stream as one token. An empty page throws
            // NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /** taps the view with the id in the dialog on the screen */
    public static void clickInDialog(int id) {
        settle();
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** turns the wheels of the picker on the screen to the indexes and submits (its last button) */
    public static void pick(int... indexes) {
        settle();
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<View> views = new java.util.ArrayList<>();
        all(root, views);
        int wheel = 0;
        View submit = null;
        for (View view : views) {
            // Wheels are set in tree order. Wheels beyond the given indexes keep their values.
            if (view instanceof android.widget.NumberPicker && wheel < indexes.length) {
                ((android.widget.NumberPicker) view).setValue(indexes[wheel++]);
                android.widget.NumberPicker picker = (android.widget.NumberPicker) view;
                // setValue alone doesn't tell the picker's listener, so the change is announced as
                // well, from 0 to the new index.
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(picker, "notifyChange",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 0),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, indexes[wheel - 1]));
            } else if (view instanceof android.widget.Button) {
                // The last button in tree order is taken as submit.
                submit = view;
            }
        }
        tap(submit);
    }

    private static void all(View view, java.util.List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** all the texts that the view tree shows, one per line */
    public static String shows(View root) {
        java.io.StringWriter text = new java.io.StringWriter();
        tree(root, "", new PrintWriter(text));
        return text.toString();
    }

    public static String shows(Activity activity) {
        settle();
        return shows(activity.getWindow().getDecorView());
    }

    /** runs the main thread until the app's background work and requests have had time to answer */
    public static void settle() {
        // Each round gives the main thread 50ms of its time and then sleeps 50ms of real time, so
        // background requests can answer. Twenty rounds make about one second of each.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // a frame: what scrolls by itself (a pager turning to a page) moves on, as drawing the screen makes it
            for (View root : org.robolectric.util.ReflectionHelpers.<java.util.List<View>>getField(android.view.WindowManagerGlobal.getInstance(), "mViews")) {
                computeScroll(root);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs what the last answers posted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** writes what the screen shows: NAME.png and the view tree as NAME.txt */
    public static void dump(Activity activity, File dir, String name) throws IOException {
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // At least 1 pixel either way, since a bitmap can't be made with a zero size before
        // layout.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            tree(root, "", out);
        }
    }

    private static void tree(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // Views with ids from code have no resource name; the bare number is shown then.
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = " #" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
