/*
 * Converts between dp and px using the context's display density, and reads the default display's
 * pixel size from the window manager.
 */
package login.oneclick;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * Rounds to nearest by adding 0.5 before truncating. For example, 100 dp at density 2.75 gives
     * 275 + 0.5, truncated to 275. If reading the density throws, the value is returned unscaled.
     */
    public static int dpToPx(Context context, float dpValue) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Without a window manager the new metrics keep their zero fields, so the result is 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    public static int pxToDp(Context context, float pxValue) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // Example: 1080 px at density 3 is 360 + 0.5, truncated to 360.
        return (int) (pxValue / density + 0.5f);
    }

}
