/*
 * Sends one POST for the app-store comment data, with no parameters, and lets HttpResultProxy
 * unwrap the String payload into the given callback.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.AppStoreXiaomiApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class AppStoreCommentModel extends BaseRepository {

    public void loadAppStoreComment(Callback listener) {
        createPostRequest(new AppStoreXiaomiApi())
                .request(new HttpResultProxy<HttpData<String>, String>(listener) {});
    }
}
