/*
 * Posts a share request, built either from an invite string or from a numeric share id, and passes
 * the resulting ShareApi.Bean to the given Callback.
 */
package com.velvitra.ellatia.popup.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.ShareApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class ShareModel extends BaseRepository {
    public void requestShareByCode(Long userId,String inviteid,Callback callback){
        // The empty anonymous subclass keeps both type arguments in its class signature, where
        // they can be read at run time.
        createPostRequest(new ShareApi(userId,inviteid)).request(new HttpResultProxy<HttpData<ShareApi.Bean>, ShareApi.Bean>(callback){});
    }

    public void requestShareById(Long userId,Long shareId,Callback callback){
        createPostRequest(new ShareApi(userId,shareId)).request(new HttpResultProxy<HttpData<ShareApi.Bean>, ShareApi.Bean>(callback){});
    }

}
