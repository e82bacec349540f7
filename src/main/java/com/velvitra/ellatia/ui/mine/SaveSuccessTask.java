/*
 * Runs on the UI thread after onSaveImage stores an image: it shows a confirmation toast and hides
 * the loading indicator that onSaveImage opened.
 */
package com.velvitra.ellatia.ui.mine;

import com.velvitra.ellatia.utils.ToastHelper;


public class SaveSuccessTask implements Runnable {
    public final ActivityCenterActivity activity;

    public SaveSuccessTask(ActivityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastHelper.showShortToast("图片已保存到相册");
        activity.dismissLoading();
    }
}
