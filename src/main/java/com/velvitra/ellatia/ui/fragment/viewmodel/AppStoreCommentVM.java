/*
 * Runs the store-review action. It asks AppStoreCommentModel for a link string through one
 * callback and opens it with an ACTION_VIEW intent; an empty link or a failed request only shows a
 * short toast.
 */
package com.velvitra.ellatia.ui.fragment.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.fragment.mode.AppStoreCommentModel;
import com.velvitra.ellatia.utils.ToastHelper;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Binds AppStoreCommentModel as the repository; it keeps no state of its own.
 */
public class AppStoreCommentVM extends BaseViewModel<AppStoreCommentModel> {
    public AppStoreCommentVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public AppStoreCommentModel createRepository() {
        return new AppStoreCommentModel();
    }
    /**
     * The request is asynchronous, so nothing happens until the callback runs. A null or empty
     * string ends in a fixed toast; any other string is parsed as a Uri and handed to the system
     * to open.
     */
    public void jumpToAppStore() {
        repository.loadAppStoreComment(new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    ToastHelper.showShortToast("未获取到数据");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(data));
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onFailure(int code, String message) {
                // Lets the Callback interface's default failure handling run before the server
                // message is shown as a toast.
                Callback.super.onFailure(code, message);

                ToastHelper.showShortToast(message);
            }
        });
    }
}
