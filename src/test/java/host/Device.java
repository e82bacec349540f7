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
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            if (SystemClock.uptimeMillis() >= end) break;
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        } while (true);
        follow();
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
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                    if (!destroyed) c.stop().destroy();
                    changed = true;
                }
            }
            if (changed) shadowOf(Looper.getMainLooper()).idle();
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
        List<ActivityController<? extends Activity>> cleared = new ArrayList<>();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // the task's screens end, after the new one has come up, as Android orders it
            cleared.addAll(stack);
            stack.clear();
        }
        ActivityController<? extends Activity> below = !cleared.isEmpty() ? cleared.get(cleared.size() - 1)
                : stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) below.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        stack.add(c);
        c.setup();
        if (below != null && !below.get().isFinishing()) below.stop();
        for (int i = cleared.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> old = cleared.get(i);
            old.get().finish();
            if (!old.get().isDestroyed()) old.destroy();
        }
        System.out.println("[started " + type.getSimpleName() + "]");
    }

    /**
     * A screen of launch mode singleTask that is open already gets the intent itself: the screens
     * above it end and it comes to the front.
     */
    private boolean bringToFront(Class<? extends Activity> type, Intent intent) {
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return false;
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
        c.newIntent(intent);
        if (!wasTop) c.restart().resume();
        // as in follow(): the screens above stop only once this one is back
        for (ActivityController<? extends Activity> above : ended) above.stop().destroy();
        System.out.println("[brought to front " + type.getSimpleName() + "]");
        return true;
    }

    // ---- the screen ----

    /** The windows on the screen, bottom first: the activity's, then dialogs and popups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = wmg.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) views.get(global)) {
                // as on a phone, a screen's dialogs go with it when it is destroyed
                android.content.Context owner = v.getContext();
                while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) owner = ((android.content.ContextWrapper) owner).getBaseContext();
                if (owner instanceof Activity && ((Activity) owner).isDestroyed()) continue;
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of the screen, window by window, each with its view id when it has one. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== ").append(top == null ? "(no activity)" : top.getClass().getSimpleName()).append('\n');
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

    private static String idName(View v) {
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
        canvas.drawColor(Color.BLACK);
        for (View root : windows()) {
            Rect frame = frame(root, width, height);
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
            }
            int save = canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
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

    /** Finds a shown view by its id name, or else by its text (whole, then part). */
    public View find(String what) {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = find(w.get(i), what, 0);
            if (v == null) v = find(w.get(i), what, 1);
            if (v == null) v = find(w.get(i), what, 2);
            if (v != null) return v;
        }
        return null;
    }

    private View find(View v, String what, int mode) {
        if (!v.isShown()) return null;
        if (mode == 0 && what.equals(idName(v))) return v;
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            CharSequence hint = ((TextView) v).getHint();
            if (mode == 1 && (text.trim().equals(what) || (hint != null && hint.toString().equals(what)))) return v;
            if (mode == 2 && text.contains(what)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), what, mode);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Touches the middle of the view (or of the given text inside it) and lifts the finger. */
    public void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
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

    /** Scrolls the list (or the largest scrolling view) by most of its height, down or up. */
    public boolean scroll(View list, boolean down) {
        if (list == null) list = largestScrollable(topRoot());
        if (list == null) return false;
        int by = list.getHeight() * 3 / 4 * (down ? 1 : -1);
        list.scrollBy(0, by);
        return true;
    }

    private static View largestScrollable(View v) {
        if (v == null || !v.isShown()) return null;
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

    /** Presses the back key on the topmost window. */
    /** Presses the home key: the app's top screen is paused and stopped, the app goes to the background. */
    public void home() {
        stack.get(stack.size() - 1).pause().stop();
        run(0);
    }

    public void back() {
        View root = topRoot();
        if (root == null) return;
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
