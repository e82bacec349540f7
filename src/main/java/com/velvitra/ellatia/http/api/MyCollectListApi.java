/*
 * Requests a page of the user's collected videos at "/user/appChaseVideo/list" using limit and
 * offset, and declares no response shape here.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class MyCollectListApi implements IRequestApi {
    private int limit;
    private int offset;

    public MyCollectListApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/list";
    }
}
