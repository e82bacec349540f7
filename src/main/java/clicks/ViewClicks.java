/*
 * Connects an ActionCommand to a view's clicks through RxBinding. In immediate mode every click
 * runs the action; otherwise throttleFirst lets a click through and drops any further clicks
 * inside the interval.
 */
package clicks;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import command.ActionCommand;
import com.jakewharton.rxbinding2.view.RxView;

public class ViewClicks {

    /**
     * buffer is the interval in milliseconds, and 0 means 500. With 500, clicks at 0, 200 and 600
     * ms run the action at 0 and 600. A null action consumes clicks without doing anything.
     */
    public static void bindClick(View view, final ActionCommand action, boolean immediate, int buffer) {
        if (immediate) {
            RxView.clicks(view).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (action != null) {
                        action.execute();
                    }
                }
            });
            return;
        }

        final int interval;
        if (buffer == 0) {
            interval = 500;
        } else {
            interval = buffer;
        }
        RxView.clicks(view).
                //间隔时间内只响应第一次点击
                throttleFirst(interval, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (action != null) {
                    action.execute();
                }
            }
        });
    }
}
