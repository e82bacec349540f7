package dialog;

import android.app.Activity;

import toast.ActivityToast;

/**
 * The drama page's notices after chasing, un-chasing or liking a drama, shown as the program's
 * ActivityToast toasts.
 */
public class ChaseDialogs {

    /** data: the server's text for the chase (shown with the title highlighted). */
    public static void showChaseDialog(Activity activity, String data) {
        ActivityToast.show(activity, data, "追剧成功");
    }

    public static void showChaseToast(Activity activity) {
        ActivityToast.show(activity, "追剧成功");
    }

    public static void showLikeToast(Activity activity, String data, String title) {
        ActivityToast.show(activity, data, title);
    }

    public static void showUnchaseToast(Activity activity) {
        ActivityToast.show(activity, "已取消追剧");
    }
}
