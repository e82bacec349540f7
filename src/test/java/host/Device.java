package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import app.util2.ClickDebounce;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone that the app runs on inside Robolectric: it starts the manifest's launcher, starts each
 * activity that the app starts and ends each one that finishes, lets time pass, and gives the
 * user's touches and keys to the topmost window. It shows a screen as its visible texts and as a
 * PNG image.
 */
public final class Device {

    private static final long STEP_MS = 50;

    private final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Toast lastToast;
    /** True from the home key until the app comes back: the phone shows its home screen. */
    private boolean background;
    /** The last page reported to each WebView's client. */
    private final java.util.Map<android.webkit.WebView, String> pages = new java.util.WeakHashMap<>();

    public Device(Application app) {
        this.app = app;
        // The app finds its application and top screen through blankj's statics, which an earlier
        // run in this JVM (a test before) may have left on its own application and screens.
        Utils.init(app);
        ActivityUtils.finishAllActivities();
        // The app's click guard keeps the time of the last tap on that earlier run's clock.
        ClickDebounce.lastClickTime = 0;
    }

    /** Starts the activity with MAIN/LAUNCHER in the manifest, as the launcher of a phone does. */
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest has no launcher activity");
        intent.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
        run(0);
    }

    /** The activity on top, or null once the app has none open. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the given time pass on the device, in small steps, in step with the real clock. */
    public void run(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        do {
            idleUntil(SystemClock.uptimeMillis());
            follow();
            Server.keep();
            Downloads.finish(app);
            for (View root : windows()) reportPages(root);
            for (android.webkit.WebView web : new ArrayList<>(LoadingWebView.LOADING)) reportPages(web);
            if (SystemClock.uptimeMillis() >= end) break;
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            idleUntil(Math.min(end, SystemClock.uptimeMillis() + STEP_MS));
        } while (true);
        follow();
    }

    /**
     * Runs the main looper's tasks as they fall due until the clock has reached the given time (at
     * least what is due now). Robolectric moves the clock a frame on for each frame that it runs,
     * so its idle() ran on for as long as an animation posted frames, an endless one (the coin
     * float's ring) for minutes of device time; here time passes only as far as the step goes.
     */
    private static void idleUntil(long until) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            while (!main.isIdle() && SystemClock.uptimeMillis() <= until) main.runOneTask();
            long now = SystemClock.uptimeMillis();
            if (now >= until) return;
            long next = main.getNextScheduledTaskTime().toMillis();
            ShadowSystemClock.advanceBy(Duration.ofMillis((next > now && next < until ? next : until) - now));
        }
    }

    /** Starts the activities that the app asked for and ends those that finished. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            // Robolectric hands back the latest start first: the app's starts go in the order it made them
            List<Intent> started = new ArrayList<>();
            while ((next = shadowOf(app).getNextStartedActivity()) != null) started.add(0, next);
            for (Intent intent : started) {
                next = intent;
                if (next.getComponent() == null && app.getPackageManager().resolveActivity(next, 0) == null) {
                    // a screen of the system's (permissions, settings): the phone would show it over the app
                    System.out.println("[the system is asked for " + next.getAction() + "]");
                    continue;
                }
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    boolean destroyed = c.get().isDestroyed();
                    stack.remove(i);
                    if (!destroyed) c.pause();
                    // as on a phone, the screen below comes back before the finished one stops
                    if (wasTop && !stack.isEmpty() && !background) stack.get(stack.size() - 1).restart().resume();
                    if (!destroyed) c.stop().destroy();
                    changed = true;
                }
            }
            if (changed) idleUntil(SystemClock.uptimeMillis());
        }
    }

    @SuppressWarnings("unchecked")
    public void start(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app starts " + name + ", which is not in the build", e);
        }
        if (bringToFront(type, intent)) return;
        boolean wasBackground = background;
        background = false;
        List<ActivityController<? extends Activity>> cleared = new ArrayList<>();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // the task's screens end, after the new one has come up, as Android orders it
            cleared.addAll(stack);
            stack.clear();
        }
        ActivityController<? extends Activity> below = !cleared.isEmpty() ? cleared.get(cleared.size() - 1)
                : stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (wasBackground) below = null; // stopped already
        if (below != null && !below.get().isFinishing()) below.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        stack.add(c);
        // Robolectric's controller idles the looper (visible()), running frame after frame of an
        // animation that the new screen starts at once (the coin float's ring turns while a video
        // plays), each moving the clock a frame on: its frames wait for run() to let time pass.
        ShadowChoreographer.setPaused(true);
        c.create().start().postCreate(null).resume();
        // The screen that finished as it started this one ends now: a phone ends it once this one
        // is up, where here this one's first frames move the device clock on by seconds
        // while its timers still run (the welcome screen's 8 s ad timer opened the next screen again).
        if (below != null && below.get().isFinishing() && stack.remove(below)) below.pause().stop().destroy();
        c.visible().topActivityResumed(true);
        if (below != null && !below.get().isFinishing()) below.stop();
        ShadowChoreographer.setPaused(false);
        // its first frame, in which a phone lays the screen out and draws it
        idleUntil(SystemClock.uptimeMillis() + ShadowChoreographer.getFrameDelay().toMillis());
        for (int i = cleared.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> old = cleared.get(i);
            old.get().finish();
            if (!old.get().isDestroyed()) old.destroy();
        }
        System.out.println("[started " + type.getSimpleName() + "]");
    }

    /**
     * A screen of launch mode singleTask that is open already, or one started with CLEAR_TOP and
     * SINGLE_TOP (a notification's), gets the intent itself: the screens above it end and it comes
     * to the front.
     */
    private boolean bringToFront(Class<? extends Activity> type, Intent intent) {
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        int clearTop = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK && (intent.getFlags() & clearTop) != clearTop) return false;
        int at = stack.size() - 1;
        while (at >= 0 && stack.get(at).get().getClass() != type) at--;
        if (at < 0) return false;
        boolean wasTop = at == stack.size() - 1;
        List<ActivityController<? extends Activity>> ended = new ArrayList<>();
        while (stack.size() > at + 1) {
            ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
            above.get().finish();
            if (!above.get().isDestroyed()) ended.add(above.pause());
        }
        ActivityController<? extends Activity> c = stack.get(at);
        boolean back = !wasTop || background;
        background = false;
        if (back) c.restart();
        c.newIntent(intent);
        if (back) c.resume();
        // as in follow(): the screens above stop only once this one is back
        for (ActivityController<? extends Activity> above : ended) above.stop().destroy();
        System.out.println("[brought to front " + type.getSimpleName() + "]");
        return true;
    }

    // ---- the screen ----

    /** The windows on the screen, bottom first: the activity's, then dialogs and popups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        if (background) return new ArrayList<>();
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = wmg.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) views.get(global)) {
                // as on a phone, a screen's dialogs go with it when it is destroyed
                android.content.Context owner = owner(v);
                if (owner instanceof Activity && ((Activity) owner).isDestroyed()) continue;
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
            }
            // as on a phone, a screen's windows lie over those of the screens below, its own window
            // under its dialogs and popups (which it may show before it is in a window), and the
            // app's own windows over all
            out.sort(java.util.Comparator.comparingInt(this::layer));
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where the window lies: by its screen's place on the stack, a screen's own window lowest. */
    private int layer(View root) {
        android.content.Context owner = owner(root);
        int at = owner instanceof Activity ? -1 : stack.size();
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).get() == owner) at = i;
        return at * 2 + (params(root).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : 1);
    }

    private static WindowManager.LayoutParams params(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
    }

    /**
     * The activity whose window (or dialog, popup) the root is, else the application. The root of
     * an activity's own window has a DecorContext over the application; its window's context is the
     * activity.
     */
    private static android.content.Context owner(View root) {
        android.content.Context owner = root.getContext();
        if (owner.getClass().getName().equals("com.android.internal.policy.DecorContext")) {
            try {
                java.lang.reflect.Field window = owner.getClass().getDeclaredField("mPhoneWindow");
                window.setAccessible(true);
                owner = ((android.view.Window) window.get(owner)).getContext();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) owner = ((android.content.ContextWrapper) owner).getBaseContext();
        return owner;
    }

    /** The visible texts of the screen, window by window, each with its view id when it has one. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== ").append(background ? "(the phone's home screen: the app is in the background)"
                : top == null ? "(the phone's home screen: the app has closed its last screen)" : top.getClass().getSimpleName()).append('\n');
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            sb.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        List<View> windows = windows();
        for (View root : windows) {
            sb.append("-- window").append(root == windows.get(windows.size() - 1) ? " (top)" : "").append('\n');
            collect(root, sb);
        }
        return sb.toString();
    }

    /** The texts of the topmost window only (a dialog, popup or the top screen). */
    public String topTexts() {
        String all = texts();
        return all.substring(Math.max(0, all.lastIndexOf("-- window")));
    }

    /** The app's posted notifications, each with its title, text, the texts of its own layout and its buttons. */
    public String notices() {
        StringBuilder sb = new StringBuilder();
        for (android.service.notification.StatusBarNotification posted : notificationManager().getActiveNotifications()) {
            android.app.Notification n = posted.getNotification();
            sb.append("-- notification: ").append(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE, ""));
            CharSequence text = n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
            if (text != null) sb.append(" | ").append(text);
            sb.append('\n');
            List<View> own = new ArrayList<>();
            noticeViews(noticeView(n), own);
            for (View o : own) {
                String id = idName(o);
                if (o instanceof TextView && ((TextView) o).getText().length() > 0) sb.append("  ").append(id.isEmpty() ? "" : "[" + id + "] ").append(((TextView) o).getText()).append('\n');
                else if (!id.isEmpty() && o.hasOnClickListeners()) sb.append("  [").append(id).append("] (button)\n");
            }
            if (n.actions != null) for (android.app.Notification.Action a : n.actions) sb.append("  [button] ").append(a.title).append('\n');
        }
        return sb.toString();
    }

    /**
     * Touches the notification that shows the text (in its title, text or own layout), or the
     * button of that name, as the phone's shade does: its pending intent is sent.
     */
    public boolean tapNotice(String what) {
        for (android.service.notification.StatusBarNotification posted : notificationManager().getActiveNotifications()) {
            android.app.Notification n = posted.getNotification();
            if (n.actions != null) for (android.app.Notification.Action a : n.actions) {
                if (a.title != null && a.title.toString().contains(what)) return send(a.actionIntent);
            }
            View v = null;
            List<View> own = new ArrayList<>();
            noticeViews(noticeView(n), own);
            for (View o : own) {
                if (v == null && (what.equals(idName(o)) || o instanceof TextView && ((TextView) o).getText().toString().contains(what))) v = o;
            }
            if (v == null && !n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE, "").toString().contains(what)
                    && !n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT, "").toString().contains(what)) continue;
            // the view of its own layout that has a pending intent (a button), else the notification's own
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) v.performClick();
            else send(n.contentIntent);
            if ((n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) notificationManager().cancel(posted.getTag(), posted.getId());
            return true;
        }
        return false;
    }

    /** The visible views of a notification's own layout, parents first. */
    private static void noticeViews(View v, List<View> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) noticeViews(((ViewGroup) v).getChildAt(i), out);
    }

    private android.app.NotificationManager notificationManager() {
        return (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /** The notification's own layout (its RemoteViews), as the shade inflates it. */
    private View noticeView(android.app.Notification n) {
        android.widget.RemoteViews own = n.contentView != null ? n.contentView : n.bigContentView;
        if (own == null) return null;
        return own.apply(app, new android.widget.FrameLayout(app));
    }

    private static boolean send(android.app.PendingIntent intent) {
        if (intent == null) return false;
        try {
            intent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            System.out.println("[the notification's intent was cancelled]");
        }
        return true;
    }

    /**
     * Robolectric's WebView loads nothing: each page that the app loads (or reloads) is reported to
     * its WebViewClient as started and finished, and to its WebChromeClient as fully loaded, as a
     * phone's WebView would once the page is in.
     */
    private void reportPages(View v) {
        if (v instanceof android.webkit.WebView) {
            android.webkit.WebView web = (android.webkit.WebView) v;
            org.robolectric.shadows.ShadowWebView shadow = shadowOf(web);
            String url = shadow.getLastLoadedUrl();
            String page = url + "#" + shadow.getReloadInvocations();
            if (url == null || page.equals(pages.get(web))) return;
            pages.put(web, page);
            if (shadow.getWebViewClient() != null) shadow.getWebViewClient().onPageStarted(web, url, null);
            if (shadow.getWebChromeClient() != null) shadow.getWebChromeClient().onProgressChanged(web, 100);
            if (shadow.getWebViewClient() != null) shadow.getWebViewClient().onPageFinished(web, url);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) reportPages(g.getChildAt(i));
        }
    }

    private void collect(View v, StringBuilder sb) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        String id = idName(v);
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            sb.append("  ").append(id.isEmpty() ? "" : "[" + id + "] ").append("<field> ").append(e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")").append('\n');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ").append(id.isEmpty() ? "" : "[" + id + "] ").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
        } else if (!id.isEmpty() && (v.isClickable() || v instanceof ImageView) && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) {
            sb.append("  [").append(id).append("] ").append(v.isClickable() ? "(button)" : "(image)").append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return "";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private View topRoot() {
        List<View> w = windows();
        return w.isEmpty() ? null : w.get(w.size() - 1);
    }

    /** Draws the screen, window over window, into a PNG file. */
    public void png(File file) throws IOException {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            Rect frame = frame(root, width, height);
            WindowManager.LayoutParams lp = params(root);
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            int save = canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        // the screen is black under the windows, also where one leaves a hole for its video surface
        canvas.drawColor(Color.BLACK, android.graphics.PorterDuff.Mode.DST_OVER);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Each view of the windows that a touch reaches, top window first, with its place, size and faults (host.Layout). */
    public String views() {
        StringBuilder sb = new StringBuilder();
        for (View root : reached()) sb.append("-- window ").append(owner(root).getClass().getSimpleName()).append('\n').append(layout(root).views());
        return sb.toString();
    }

    /** The faults of the controls and texts in the windows that a touch reaches (host.Layout). */
    public List<String> faults() {
        List<String> out = new ArrayList<>();
        for (View root : reached()) out.addAll(layout(root).faults());
        return out;
    }

    /** What keeps a user from the view (0 px, off the screen, a touch that goes elsewhere), or null. */
    public String fault(View v) {
        return layout(v.getRootView()).fault(v);
    }

    private Layout layout(View root) {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        return new Layout(root, frame(root, width, height), width, height);
    }

    private static Rect frame(View root, int width, int height) {
        Rect out = new Rect(0, 0, root.getWidth(), root.getHeight());
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if (lp.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, root.getWidth(), root.getHeight(),
                        new Rect(0, 0, width, height), lp.x, lp.y, out);
            }
        }
        return out;
    }

    // ---- the user's input ----

    /**
     * Finds a view by its id name, or else by its text (whole, then part), in the windows that a
     * touch reaches: from the top one down to the first that takes all touches (a screen's own
     * window, a dialog; not one that lets touches outside it pass, as a popup does, nor one that
     * takes none, as a toast), first among views at least partly on the screen (not the other pages
     * of a pager), then among those shown below or beside it; of several, the first in reading
     * order, or the Nth where WHAT ends in #N (the second of a list's cells that share an id).
     */
    public View find(String what) {
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(what);
        boolean counted = nth.matches();
        int n = counted ? Integer.parseInt(nth.group(2)) : 1;
        if (counted) what = nth.group(1);
        List<View> reached = reached();
        for (boolean onScreen : new boolean[] {true, false}) {
            for (View root : reached) {
                for (int mode = 0; mode < 3; mode++) {
                    View v = find(root, what, mode, onScreen, n);
                    if (v != null) return v;
                }
            }
        }
        return null;
    }

    /**
     * The windows that a touch reaches, top first: down to the first that takes all touches (a
     * screen's own window, a dialog; not one that lets touches outside it pass, as a popup does,
     * nor one that takes none, as a toast).
     */
    private List<View> reached() {
        List<View> w = windows();
        List<View> reached = new ArrayList<>();
        for (int i = w.size() - 1; i >= 0; i--) {
            int flags = params(w.get(i)).flags;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            reached.add(w.get(i));
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) break;
        }
        return reached;
    }

    /** True when the view is at least partly on the screen. */
    public static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** The Nth view that matches in reading order: top to bottom, then start to end. */
    private View find(View v, String what, int mode, boolean onScreen, int n) {
        List<View> found = new ArrayList<>();
        find(v, what, mode, onScreen, found);
        found.sort(java.util.Comparator.comparingInt((View f) -> locationOf(f)[1]).thenComparingInt(f -> locationOf(f)[0]));
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private static int[] locationOf(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at;
    }

    /** The views that match, those drawn over others (later children) before them. */
    private void find(View v, String what, int mode, boolean onScreen, List<View> found) {
        if (!v.isShown() || onScreen && !onScreen(v)) return;
        if (mode == 0 && what.equals(idName(v))) found.add(v);
        else if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            CharSequence hint = ((TextView) v).getHint();
            if (mode == 1 && (text.trim().equals(what) || (text.isEmpty() && hint != null && hint.toString().equals(what)))) found.add(v);
            if (mode == 2 && text.contains(what)) found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) find(g.getChildAt(i), what, mode, onScreen, found);
        }
    }

    /** Touches the middle of the view's part on the screen and lifts the finger. */
    public void tap(View v) {
        tap(v, null);
    }

    /**
     * Touches the middle of the view's part on the screen, or where the given part of its text is
     * drawn (a link inside a text), and lifts the finger.
     */
    public void tap(View v, String part) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        Rect shown = new Rect();
        if (v.getGlobalVisibleRect(shown)) {
            x = shown.exactCenterX();
            y = shown.exactCenterY();
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        android.text.Layout layout = v instanceof TextView ? ((TextView) v).getLayout() : null;
        if (part != null && layout != null && text.contains(part) && !text.trim().equals(part)) {
            TextView t = (TextView) v;
            int from = text.indexOf(part), to = from + part.length();
            int line = layout.getLineForOffset(from);
            float right = to < layout.getLineEnd(line) ? layout.getPrimaryHorizontal(to) : layout.getLineRight(line);
            x = at[0] + t.getTotalPaddingLeft() - t.getScrollX() + (layout.getPrimaryHorizontal(from) + right) / 2;
            y = at[1] + t.getTotalPaddingTop() - t.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        }
        View root = v.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Types the text into the field, as a keyboard would, replacing what it held. */
    public void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        field.setSelection(field.getText().length());
    }

    /**
     * Scrolls the list (or the largest scrolling view) by most of its height, down or up; one that
     * can scroll that way but moves only under a finger (the Mine page's scroll view ignores
     * scrollTo) is dragged that far by a finger held still before it lifts, so that it does not fling.
     */
    public boolean scroll(View list, boolean down) {
        if (list == null) list = largestScrollable(topRoot());
        if (list == null) return false;
        int by = list.getHeight() * 3 / 4 * (down ? 1 : -1);
        boolean can = list.canScrollVertically(down ? 1 : -1);
        int before = position(list);
        list.scrollBy(0, by);
        Rect shown = new Rect();
        if (!can || position(list) != before || !list.getGlobalVisibleRect(shown)) return true;
        int sign = down ? 1 : -1, far = Math.min(Math.abs(by), shown.height() * 3 / 4);
        float x = shown.exactCenterX(), from = shown.exactCenterY() + sign * far / 2f, dy = -sign * far;
        View root = list.getRootView();
        long now = SystemClock.uptimeMillis();
        int steps = 10;
        for (int i = 0; i <= steps + 2; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps + 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            long at = now + Math.min(i, steps) * 20L + (i > steps ? 300 : 0);
            MotionEvent e = MotionEvent.obtain(now, at, action, x, from + Math.min(i, steps) / (float) steps * dy, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        return true;
    }

    /** How far the view has scrolled, or its first child moved (a list's scrollBy moves its rows). */
    private static int position(View v) {
        View first = v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 ? ((ViewGroup) v).getChildAt(0) : null;
        return v.getScrollY() - (first == null ? 0 : first.getTop());
    }

    /** The largest view on the screen (a list, a scroll view) that can scroll up or down. */
    private static View largestScrollable(View v) {
        if (v == null || !v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        View best = v.canScrollVertically(1) || v.canScrollVertically(-1) ? v : null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = largestScrollable(g.getChildAt(i));
                if (c != null && (best == null || c.getHeight() * c.getWidth() > best.getHeight() * best.getWidth())) best = c;
            }
        }
        return best;
    }

    /**
     * A finger's fling on the view (or on the largest pager or list that moves that way): over 6/10
     * of its shown part, through its middle, in 100 ms, in the direction "up", "down", "left" or
     * "right" that the finger goes.
     */
    public boolean swipe(View v, String direction) {
        boolean across = direction.equals("left") || direction.equals("right");
        int sign = direction.equals("up") || direction.equals("left") ? -1 : 1;
        if (v == null) v = largestMoving(topRoot(), across);
        if (v == null) v = largestScrollable(topRoot());
        Rect shown = new Rect();
        if (v == null || !v.getGlobalVisibleRect(shown)) return false;
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        float dx = across ? sign * shown.width() * 0.3f : 0, dy = across ? 0 : sign * shown.height() * 0.3f;
        View root = v.getRootView();
        long now = SystemClock.uptimeMillis();
        int steps = 10;
        for (int i = 0; i <= steps + 1; i++) {
            float f = Math.min(i, steps) / (float) steps * 2 - 1;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(now, now + Math.min(i, steps) * 10L, action, x + f * dx, y + f * dy, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        return true;
    }

    /** The largest view on the screen that can move sideways (or up and down). */
    private static View largestMoving(View v, boolean across) {
        if (v == null || !v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        boolean moves = across ? v.canScrollHorizontally(1) || v.canScrollHorizontally(-1) : v.canScrollVertically(1) || v.canScrollVertically(-1);
        View best = moves ? v : null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = largestMoving(g.getChildAt(i), across);
                if (c != null && (best == null || c.getHeight() * c.getWidth() > best.getHeight() * best.getWidth())) best = c;
            }
        }
        return best;
    }

    /** Presses the home key: the app's top screen is paused and stopped, the app goes to the background. */
    public void home() {
        if (background || stack.isEmpty()) return;
        stack.get(stack.size() - 1).pause().stop();
        background = true;
        run(0);
    }

    /**
     * Touches the app's launcher icon: the app in the background comes back to the screen the user
     * left, one that has closed its last screen starts its launcher screen again (false when it is
     * on the screen already).
     */
    public boolean open() {
        if (stack.isEmpty()) {
            launch();
            return true;
        }
        if (!background) return false;
        background = false;
        stack.get(stack.size() - 1).restart().resume();
        run(0);
        return true;
    }

    /** Starts the app with a VIEW link, as another app would (the manifest's links). */
    public void open(android.net.Uri link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setPackage(app.getPackageName());
        if (app.getPackageManager().resolveActivity(intent, 0) == null) {
            System.out.println("[no screen of the app opens " + link + "]");
            return;
        }
        start(intent);
        run(0);
    }

    /** Presses the back key on the top window that takes focus (not a toast, nor a popup that takes none). */
    public void back() {
        View root = null;
        for (View w : windows()) if ((params(w).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) root = w;
        if (root == null) return;
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
