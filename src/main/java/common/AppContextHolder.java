package common;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import app.storage.CloudPrefs;

/** App-wide state: whether the user has accepted the privacy agreement, installed apps. */
public class AppContextHolder {

    /** Accepted is kept as WelcomeActivity keeps it ("UserAgreement"); not accepted removes it. */
    public static void setAgreed(boolean agreed) {
        if (agreed) {
            CloudPrefs.putString(Utils.getApp(), "UserAgreement", "已勾选");
        } else {
            CloudPrefs.remove(Utils.getApp(), "UserAgreement");
        }
    }

    /** Forgets the acceptance, so the next start asks again. */
    public static void clear() {
        setAgreed(false);
    }

    public static boolean isAppInstalled(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
}
