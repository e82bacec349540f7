package activityhelper;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Sets up a playing screen's window (the clip player): the screen stays on while it is shown.
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
