/*
 * Per-view click throttling. The time of the last accepted click is kept in the view's tag under
 * the same key ClickDebounce uses, so both classes share one timestamp per view, and a view's
 * first click always passes.
 */
package app.util2;

import android.view.View;

import com.velvitra.ellatia.R;

/**
 * @Description 工具类
 */
public class ClickThrottle {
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
