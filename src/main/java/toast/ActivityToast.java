/*
 * Every public method settles on a text and a length and passes them to the private toast method,
 * the one place that checks the activity and text and then builds and shows the Toast on the UI
 * thread. The highlighting calls go first through showHighlight, which colours the first match of
 * the highlight string with HIGHLIGHT before reaching that same call. No state is kept between
 * calls apart from that constant colour.
 */
package toast;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

/**
 * Short notices shown over an activity. Each call shows one toast on the activity's thread; a
 * finishing or missing activity, or an empty text, shows nothing.
 */
public class ActivityToast {

    /**
     * Color.parseColor reads this once when the class loads; the string has no alpha part, so the
     * colour is fully opaque.
     */
    private static final int HIGHLIGHT = Color.parseColor("#FFE04B");

    public static void show(Activity activity) {
        toast(activity, "收藏成功", Toast.LENGTH_SHORT);
    }

    public static void show(Activity activity, String text) {
        toast(activity, text, Toast.LENGTH_SHORT);
    }

    /** durationMs above two seconds shows a long toast. */
    public static void show(Activity activity, String text, int durationMs) {
        // Toast only offers two lengths, so the milliseconds just choose one: 2000 gives
        // LENGTH_SHORT and 2500 gives LENGTH_LONG.
        toast(activity, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /** Highlights title inside text; a title that text doesn't contain is shown above it. */
    public static void show(Activity activity, String text, String title) {
        // Example: text "Won 5 coins" with title "5 coins" is highlighted in place, while title
        // "Bonus" becomes the two plain lines "Bonus\nWon 5 coins". An empty text shows the title
        // with all of it highlighted, and if both are empty nothing is shown.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(text) || text.contains(title)) {
            showHighlight(activity, TextUtils.isEmpty(text) ? title : text, title);
        } else {
            toast(activity, title + "\n" + text, Toast.LENGTH_SHORT);
        }
    }

    public static void showDefault(Activity activity) {
        toast(activity, "操作成功", Toast.LENGTH_SHORT);
    }

    public static void showText(Activity activity, CharSequence text) {
        toast(activity, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Activity activity, String message) {
        toast(activity, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Activity activity, String message, String fallback) {
        // When the fallback is empty as well, toast drops the call and nothing appears.
        toast(activity, TextUtils.isEmpty(message) ? fallback : message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Activity activity, String message) {
        toast(activity, message, Toast.LENGTH_SHORT);
    }

    public static void showToastWithTag(Activity activity, String tag, String message) {
        toast(activity, message, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Activity activity, CharSequence message) {
        toast(activity, message, Toast.LENGTH_SHORT);
    }

    public static void showFailure(Activity activity, String message) {
        toast(activity, message, Toast.LENGTH_SHORT);
    }

    public static void showReward(Activity activity, String reward) {
        toast(activity, "+" + reward, Toast.LENGTH_SHORT);
    }

    public static void showRewardToast(Activity activity, String reward, String title) {
        // Example: title "Gift" with reward "10" gives "Gift +10"; an empty reward shows the title
        // alone.
        toast(activity, TextUtils.isEmpty(reward) ? title : title + " +" + reward, Toast.LENGTH_SHORT);
    }

    public static void showSpan(Activity activity, SpannableString text, boolean isVip) {
        toast(activity, text, Toast.LENGTH_SHORT);
    }

    public static void showMemberTips(Activity activity, String tips) {
        toast(activity, tips, Toast.LENGTH_SHORT);
    }

    public static void showHighlight(Activity activity, String text, String highlight) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // indexOf finds only the first match, so a repeated highlight is coloured once. A result
        // of -1, from an empty highlight or no match, leaves the text plain, and a null text
        // becomes "", which toast then drops.
        int start = TextUtils.isEmpty(highlight) ? -1 : span.toString().indexOf(highlight);
        if (start >= 0) {
            // The span's end is exclusive, so start plus length covers exactly the matched
            // characters.
            span.setSpan(new ForegroundColorSpan(HIGHLIGHT), start, start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        toast(activity, span, Toast.LENGTH_SHORT);
    }

    public static void showTitledToast(Activity activity, String text, String highlight) {
        showHighlight(activity, text, highlight);
    }

    public static void showFollowSuccess(Activity activity) {
        toast(activity, "追剧成功", Toast.LENGTH_SHORT);
    }

    public static void showUnfollow(Activity activity) {
        toast(activity, "取消追剧", Toast.LENGTH_SHORT);
    }

    public static void showUnfollowed(Activity activity) {
        toast(activity, "已取消追剧", Toast.LENGTH_SHORT);
    }

    /** The feed's un-chase result. */
    public static void showFeedUnfollow(Activity activity) {
        toast(activity, "取消追剧", Toast.LENGTH_SHORT);
    }

    /** The feed's chase result. */
    public static void showFeedFollowSuccess(Activity activity) {
        toast(activity, "追剧成功", Toast.LENGTH_SHORT);
    }

    private static void toast(Activity activity, CharSequence text, int length) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(text)) {
            return;
        }
        // The activity check runs on the calling thread, so an activity that starts finishing
        // after this post can still get the toast. runOnUiThread runs the lambda at once when the
        // caller is already on the UI thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, text, length).show());
    }
}
