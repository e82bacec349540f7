/*
 * Shows a reward unlock dialog built from a remote ad config and a title and content pair, handing
 * it to a PopupQueue for display. It fires from slides every intervalCount calls once the position
 * passes totalItems. It is eligible for the daily check whenever a config is set.
 */
package com.velvitra.ellatia.ui.play.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.http.bean.RemoteAdvertiseConfigBean;
import com.velvitra.ellatia.ui.sign.PopupQueue;

import app.ui.unlock.AgainUnlockDialog;

public class IncentiveRewardsDialogStrategy extends DialogStrategy {

    public RemoteAdvertiseConfigBean config;
    public final DialogCallback callback;
    public int showCount = 1;
    public final int intervalCount; // 间隔次数
    public String title;
    public String content;
    public PopupQueue presenter;

    public IncentiveRewardsDialogStrategy(Activity activity, LifecycleOwner owner, SharedPreferences preferences,
                                          RemoteAdvertiseConfigBean config, DialogCallback callback,
                                          int intervalCount, String title, String content, PopupQueue presenter) {
        super(activity, owner, preferences, "IncentiveRewardsDialogStrategy");

        this.config = config;
        this.callback = callback;
        this.intervalCount = intervalCount;
        this.title = title;
        this.content = content;
        this.presenter = presenter;
    }

    @Override
    public Object getData() {
        return config;
    }

    public boolean canShow() {
        return config != null;
    }

    /**
     * The counter rises on every call, whether or not a dialog follows. With intervalCount 3 and
     * showCount starting at 1, the second call makes it 3 and fires if the position check passes.
     * intervalCount must be nonzero, or the modulo throws ArithmeticException.
     */
    public boolean checkTrigger(int currentPosition, int totalItems) {
        showCount++;
        return config != null
                && currentPosition > totalItems
                && showCount % intervalCount == 0;
    }

    public void show(DialogInterface.OnDismissListener dismissListener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new AgainUnlockDialog(activity, true, owner, config, callback);
        ((AgainUnlockDialog) dialog).setSourceBook(title, content);
        // The manager's listener goes on the dialog before it is enqueued, so closing the dialog
        // advances the manager's queue.
        dialog.setOnDismissListener(dismissListener);

        // 交给弹窗队列展示
        presenter.enqueue((AgainUnlockDialog) dialog);

        // Restarting at 0 makes the next firing come intervalCount calls after this show.
        showCount = 0;
    }

    public void setTexts(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public void setData(Object object) {
        if (object instanceof RemoteAdvertiseConfigBean) {
            this.config = (RemoteAdvertiseConfigBean) object;
        }
    }
}
