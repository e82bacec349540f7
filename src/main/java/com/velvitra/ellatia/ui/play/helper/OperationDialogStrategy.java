/*
 * Shows an OperationDialog built from an unlock-after-pop config and enqueues it on a PopupQueue.
 * canShow always returns false, so the daily check never picks this strategy; only slides and
 * triggerShow queue it.
 */
package com.velvitra.ellatia.ui.play.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.ui.sign.PopupQueue;

import dialog.OperationDialog;

public class OperationDialogStrategy extends DialogStrategy {

    public AllUnlockStatusApi.Bean.AllUnlockAfterPop config;
    public final DialogCallback callback;
    public final int interval;
    public int showCount = 1;
    public PopupQueue presenter;

    public OperationDialogStrategy(Activity activity, LifecycleOwner owner, SharedPreferences preferences,
                                   AllUnlockStatusApi.Bean.AllUnlockAfterPop config, DialogCallback callback,
                                   int interval, PopupQueue presenter) {
        super(activity, owner, preferences, "OperationDialogStrategy");

        this.config = config;
        this.callback = callback;
        this.interval = interval;
        this.presenter = presenter;
    }

    @Override
    public Object getData() {
        return config;
    }

    @Override
    public boolean canShow() {
        return false;
    }

    @Override
    public boolean checkTrigger(int currentPosition, int totalItems) {
        // The position arguments are ignored; only the call count matters. With interval 2, the
        // first call (1 to 2) fires, and after a show resets the count to 0, every second call
        // fires. interval must be nonzero for the modulo.
        showCount ++;
        return config != null
                && showCount % interval == 0;
    }

    @Override
    public void show(DialogInterface.OnDismissListener dismissListener) {
        // Returns early while an earlier dialog is still on screen, leaving showCount unchanged.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new OperationDialog(activity, true, owner, config, callback);
        // Set before enqueueing so that closing the dialog advances the manager's queue.
        dialog.setOnDismissListener(dismissListener);

        // 交给弹窗队列展示
        presenter.enqueue((OperationDialog) dialog);

        showCount = 0;
    }

    @Override
    public void setData(Object object) {
        if (object instanceof AllUnlockStatusApi.Bean.AllUnlockAfterPop) {
            this.config = (AllUnlockStatusApi.Bean.AllUnlockAfterPop) object;
        }
    }

}
