package helpers;

import com.blankj.utilcode.util.Utils;

/** Facts about the running app. */
public class AppInfo {

    public static String getPackageName() {
        return Utils.getApp().getPackageName();
    }
}
