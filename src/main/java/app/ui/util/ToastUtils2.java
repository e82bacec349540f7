/*
 * Shows short messages as a custom popup at the top of the current top activity. showToast
 * resolves a string resource and passes the text to showMessage as a success. showMessage builds
 * the popup inside runOnUiThread, so it can be called from any thread.
 */
package app.ui.util;


import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitra.base.R;
import com.blankj.utilcode.util.ActivityUtils;
import popup.DialogBuilder;
import popup.DialogListener;
import com.blankj.utilcode.util.BarUtils;

public class ToastUtils2 {
    public static void showToast(int msgId) {

        // With no top activity there is nothing to resolve the string against, so the call is
        // dropped silently.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        String msg = activity.getString(msgId);

        showMessage(msg, true);
    }

    public static void showMessage(final String message, final boolean isSuccess) {
        // Null or empty text and a missing top activity both end the call without showing
        // anything.
        if (TextUtils.isEmpty(message)) return;
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                View view = LayoutInflater.from(activity).inflate(R.layout.layout_toast, null);
                TextView tvContent = view.findViewById(R.id.tv_content);
                tvContent.setText(message);
                // Width -1 and height -2 equal the ViewGroup.LayoutParams MATCH_PARENT and
                // WRAP_CONTENT values. isSuccess changes only the duration passed, 2000 versus
                // 3000. The message doubles as the tag, and the click listener cancels the popup.
                // For an AppCompatActivity the status bar height is added to toast_offset_y, so 24
                // px plus a 63 px bar gives an offset of 87 px; other activities use the dimension
                // alone.
                DialogBuilder.with(activity)
                        .setContentView(view)
                        .setWidth(-1)
                        .setHeight(-2)
                        .setDuration(isSuccess ? 2000 : 3000)
                        .setTag(message)
                        .setGravity(Gravity.TOP)
                        .setOutsideTouchable(true)
                        .setOnClickListener(new DialogListener() {
                            @Override
                            public void onClick(DialogBuilder orderRiskMainTipsDialog) {
                                orderRiskMainTipsDialog.cancel();
                            }
                        })
                        .setDialogAnimStyle(R.style.ToastStyle)
                        .setYOffset(activity instanceof AppCompatActivity ? activity.getResources().getDimensionPixelSize(R.dimen.toast_offset_y) + BarUtils.getStatusBarHeight() : activity.getResources().getDimensionPixelSize(R.dimen.toast_offset_y))
                        .show();
            }
        });
    }

}
