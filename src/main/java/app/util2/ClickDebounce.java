/*
 * Rejects clicks that arrive within an interval of the last accepted one. isFastClick checks one
 * static timestamp shared by every caller, and checkRepeatClick checks a timestamp stored in each
 * view's tag.
 */
package app.util2;

import android.os.SystemClock;
import android.view.View;

import com.velvitra.ellatia.R;

// 全局防抖逻辑
public class ClickDebounce {
    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = SystemClock.uptimeMillis();
        // A rejected click leaves lastClickTime unchanged, so taps at 0, 600 and 1100 ms are
        // passed, rejected and passed.
        if (time - lastClickTime < 1000L) { // 1秒
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static boolean isRepeatClick(View view) {
        return checkRepeatClick(view, 1000L);
    }


    public static boolean checkRepeatClick(View view, long intervalTime) {
        long currentTime = System.currentTimeMillis();
        Object lastClickTag = view.getTag(R.id.r6);
        if (lastClickTag == null) {
            view.setTag(R.id.r6, currentTime);
            return false;
        }
        boolean result = (currentTime - (long) lastClickTag) < intervalTime;
        if (!result) {
            view.setTag(R.id.r6, currentTime);
        }
        return result;
    }

}
