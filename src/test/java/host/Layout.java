package host;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The size and place of each view in a window, and the faults a user meets: a control or text of
 * 0 px, one cut off by the screen's edge (outside a list, scroll view or pager), one that a touch
 * at its middle does not reach (another view takes it), a button with no word or picture, a text in
 * the colour of what lies under it.
 */
final class Layout {

    private final View root;
    private final Rect frame;
    private final int width, height;
    private final float density;
    /** The window's views in the order they are drawn (a parent before its children). */
    private final List<View> drawn = new ArrayList<>();

    Layout(View root, Rect frame, int width, int height) {
        this.root = root;
        this.frame = frame;
        this.width = width;
        this.height = height;
        this.density = root.getResources().getDisplayMetrics().density;
        order(root);
    }

    private void order(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        drawn.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) order(g.getChildAt(i));
        }
    }

    /** Each shown view as a line: class, id, place and size in dp, its text, and its faults after '!'. */
    String views() {
        StringBuilder sb = new StringBuilder();
        for (View v : drawn) {
            if (!v.isShown()) continue;
            int depth = 0;
            for (View p = v; p != root; p = (View) p.getParent()) depth++;
            Rect r = rect(v);
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            String id = Device.idName(v);
            if (!id.isEmpty()) sb.append(" #").append(id);
            sb.append(String.format(" (%d,%d %dx%d)", dp(r.left), dp(r.top), dp(r.width()), dp(r.height())));
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" '").append(((TextView) v).getText().toString().replace('\n', ' ')).append('\'');
            String fault = fault(v);
            if (fault != null) sb.append("  ! ").append(fault);
            sb.append('\n');
        }
        return sb.toString();
    }

    /** The shown controls and texts (views that take a touch or show a word or picture) and their faults. */
    List<String> faults() {
        List<String> out = new ArrayList<>();
        for (View v : drawn) {
            String fault = v.isShown() ? fault(v) : null;
            if (fault != null) out.add(v.getClass().getSimpleName() + (Device.idName(v).isEmpty() ? "" : " #" + Device.idName(v)) + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + ": " + fault);
        }
        return out;
    }

    /** What keeps a user from the view, or null: 0 px, off the screen, covered for a touch, no word, unreadable. */
    String fault(View v) {
        if (!matters(v)) return null;
        View parent = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            // only the outermost view of 0 px is told
            return parent != null && parent != root && (parent.getWidth() == 0 || parent.getHeight() == 0) ? null : "0 px";
        }
        Rect r = rect(v);
        boolean scrolls = scrolls(v);
        if (!scrolls) {
            if (r.left >= width || r.top >= height || r.right <= 0 || r.bottom <= 0) return "off the screen";
            if (r.left < 0 || r.top < 0 || r.right > width || r.bottom > height) return "cut off by the screen's edge";
        }
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown)) return scrolls ? null : "hidden by its parent";
        if (v.isClickable() && v.isEnabled()) {
            View taker = taker(v, shown.exactCenterX(), shown.exactCenterY());
            if (taker != null && !inside(taker, v)) return "a touch at its middle goes to " + name(taker);
            if (!hasContent(v)) return "a button with no word or picture";
        }
        View over = over(v, shown);
        if (over != null) return "covered by " + name(over);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            int under = colourUnder(v);
            int text = ((TextView) v).getCurrentTextColor();
            if (Color.alpha(text) < 40) return "its text is transparent";
            if (under != 0 && contrast(text, under) < 1.5) return String.format("its text (#%06X) is the colour of what lies under it (#%06X)", text & 0xFFFFFF, under & 0xFFFFFF);
        }
        return null;
    }

    /** A view that takes a touch or shows a word or picture. */
    private static boolean matters(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().length() > 0 || v.isClickable();
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null || v.isClickable();
        return v.isClickable() && v.isEnabled() && !(v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView || v instanceof NestedScrollView);
    }

    private static boolean hasContent(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return true;
        if (v instanceof TextView) for (Drawable d : ((TextView) v).getCompoundDrawables()) if (d != null) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v.getBackground() != null || v.getClass().getSimpleName().startsWith("PAG")) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).getVisibility() == View.VISIBLE && hasContent(g.getChildAt(i))) return true;
        }
        return false;
    }

    /** True when a list, scroll view or pager holds the view: scrolling brings it in. */
    private boolean scrolls(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView || p instanceof AbsListView || p instanceof ScrollView || p instanceof NestedScrollView
                    || p instanceof HorizontalScrollView || p instanceof ViewPager || p.getClass().getName().contains("ViewPager2")) return true;
        }
        return false;
    }

    /** The view that a touch at the point (in the screen) goes to: the last drawn clickable view there. */
    private View taker(View target, float x, float y) {
        View taker = null;
        for (View v : drawn) {
            if (!v.isShown() || !(v.isClickable() || v.isLongClickable()) || v == root) continue;
            Rect r = new Rect();
            if (v.getGlobalVisibleRect(r) && r.contains((int) x, (int) y)) taker = v;
        }
        return taker;
    }

    /** A view drawn after this one (not inside it) that hides its middle with a plain colour or a picture. */
    private View over(View v, Rect shown) {
        View over = null;
        for (int i = drawn.indexOf(v) + 1; i < drawn.size(); i++) {
            View u = drawn.get(i);
            if (inside(u, v) || !u.isShown() || !contains(u, shown)) continue;
            boolean hides = Color.alpha(colour(u.getBackground())) > 200
                    || u instanceof ImageView && ((ImageView) u).getDrawable() != null && u.getAlpha() > 0.8f && ((ImageView) u).getDrawable().getOpacity() == android.graphics.PixelFormat.OPAQUE;
            if (hides) over = u;
        }
        return over;
    }

    /** True when v is the view or lies inside it. */
    private static boolean inside(View v, View of) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == of) return true;
        return false;
    }

    /** The colour drawn under the view: the nearest plain colour of the view, a view drawn before it there, or the window. */
    private int colourUnder(View v) {
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        int at = drawn.indexOf(v);
        for (int i = at; i >= 0; i--) {
            View u = drawn.get(i);
            if (i != at && !(u.isShown() && contains(u, shown))) continue;
            int c = colour(u.getBackground());
            if (Color.alpha(c) > 200) return c;
        }
        return 0;
    }

    private static boolean contains(View u, Rect shown) {
        Rect r = new Rect();
        return u.getGlobalVisibleRect(r) && r.contains(shown.centerX(), shown.centerY());
    }

    private static int colour(Drawable d) {
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
        return 0;
    }

    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        double[] ch = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) ch[i] = ch[i] <= 0.03928 ? ch[i] / 12.92 : Math.pow((ch[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * ch[0] + 0.7152 * ch[1] + 0.0722 * ch[2];
    }

    /** The view's whole rectangle on the screen. */
    private Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(frame.left + at[0], frame.top + at[1], frame.left + at[0] + v.getWidth(), frame.top + at[1] + v.getHeight());
    }

    private int dp(int px) {
        return Math.round(px / density);
    }

    private static String name(View v) {
        String id = Device.idName(v);
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
    }
}
