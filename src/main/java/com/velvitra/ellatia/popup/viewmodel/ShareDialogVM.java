/*
 * Fetches share content from ShareModel, by invite string or by share id, then passes the returned
 * title, description, image and web page link to ShareHelper.shareVideo on the top activity. Both
 * request methods follow one path: onSuccess calls onShareBean, which stores the title tips and
 * runs the share. A failed request or a caught share exception sets shareResult to false for the
 * dialog to observe.
 */
package com.velvitra.ellatia.popup.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.http.api.ShareApi;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.popup.model.ShareModel;

import java.net.URISyntaxException;

import app.share.ShareHelper;
import com.blankj.utilcode.util.ActivityUtils;

public class ShareDialogVM extends BaseViewModel<ShareModel> {
    /**
     * Overwritten with the bean's title tips on every successful response, before the image check
     * runs.
     */
    public String titleTips;
    /**
     * True once shareVideo returns without throwing; false on a request failure or a caught share
     * exception.
     */
    public MutableLiveData<Boolean> shareResult = new MutableLiveData<>();

    public ShareDialogVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public ShareModel createRepository() {
        return new ShareModel();
    }

    public void shareByCode(String appId, Long userId, String inviteid, int type) {
        ((ShareModel)this.repository).requestShareByCode(userId, inviteid, new Callback<ShareApi.Bean>() {
            // A helper on the anonymous callback rather than part of the Callback contract, so it
            // is reached only through onSuccess.
            public void onShareBean(final ShareApi.Bean bean) {
                titleTips = bean.getTitleTips();

                final String title = bean.getTitle();
                final String imgUrl = bean.getImgUrl();
                final String desc = bean.getDescription();
                final String url = bean.getWebPageUrl();

                // Without an image URL the share is skipped and shareResult is left unchanged, so
                // an observer receives no value for this attempt.
                if (imgUrl != null) {

                    try {

                        ShareHelper.shareVideo(ActivityUtils.getTopActivity(), appId, url, type, title, desc,imgUrl);
                        // setValue must run on the main thread, so this relies on the callback
                        // being delivered there.
                        shareResult.setValue(true);
                    } catch (URISyntaxException | InterruptedException exception) {
                        // 处理异常
                        Log.e("分享异常",String.valueOf(exception.getMessage()));
                        shareResult.setValue(false);
                    }
                }
            }

            @Override
            public void onSuccess(ShareApi.Bean data) {
                onShareBean(data);
            }

            @Override
            public void onFailure(int error,String msg) {
                shareResult.setValue(false);
            }
        });
    }
    /**
     * Same flow as shareByCode, except that the request names the share by its numeric id.
     */
    public void shareById(String appId, Long userId,Long id,int type) {
        ((ShareModel)this.repository).requestShareById(userId, id, new Callback<ShareApi.Bean>() {
            public void onShareBean(final ShareApi.Bean bean) {
                titleTips = bean.getTitleTips();

                final String title = bean.getTitle();
                final String imgUrl = bean.getImgUrl();
                final String desc = bean.getDescription();
                final String url = bean.getWebPageUrl();

                if (imgUrl != null) {

                    try {
                        ShareHelper.shareVideo(ActivityUtils.getTopActivity(), appId, url, type, title, desc,imgUrl);
                        shareResult.setValue(true);
                    } catch (URISyntaxException | InterruptedException exception) {
                        // 处理异常
                        Log.e("分享异常",String.valueOf(exception.getMessage()));
                        shareResult.setValue(false);
                    }
                }
            }

            @Override
            public void onSuccess(ShareApi.Bean data) {
                onShareBean(data);
            }

            @Override
            public void onFailure(int error, String msg) {
                shareResult.setValue(false);
            }
        });
    }
}
