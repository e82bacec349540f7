/*
 * Runs on the UI thread after a poster download for a WeChat share: it hides the loading indicator
 * and then shares the bitmap with the bean's type, doing nothing further when the download
 * produced no bitmap.
 */
package com.velvitra.ellatia.ui.mine;

import android.graphics.Bitmap;

import com.velvitra.ellatia.http.bean.InterfaceBean;

import app.share.ShareHelper;

public class SaveBitmapTask implements Runnable {

    public final ActivityCenterActivity activity;
    public final InterfaceBean bean;
    public final Bitmap bitmap;


    public SaveBitmapTask(ActivityCenterActivity activity, InterfaceBean bean, Bitmap bitmap) {
        this.activity = activity;
        this.bean = bean;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.dismissLoading();
        if (bitmap == null) {
            return;
        }

        ShareHelper.shareImage(activity,bean.getType(), bitmap);
    }
}
