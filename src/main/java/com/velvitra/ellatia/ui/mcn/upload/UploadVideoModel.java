/*
 * Requests upload credentials by POSTing VolcanoApi. HttpResultProxy reports the HttpData-wrapped
 * VolcanoApi.Bean result to the caller's callback.
 */
package com.velvitra.ellatia.ui.mcn.upload;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.VolcanoApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class UploadVideoModel extends BaseRepository {

    // 定义发送请求的方法
    public void requestUploadToken(Callback callback) {
        createPostRequest(new VolcanoApi())
                .request(new HttpResultProxy<HttpData<VolcanoApi.Bean>, VolcanoApi.Bean>(callback) {});
    }

}
