/*
 * An HttpResultProxy for UpdateApi responses: it unwraps HttpData into UpdateApi.Bean for the
 * callback and holds the RecommendMode passed to it.
 */
package com.velvitra.ellatia.ui.fragment.mode;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.UpdateApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class UpdateResultProxy extends HttpResultProxy<HttpData<UpdateApi.Bean>, UpdateApi.Bean> {

    final RecommendMode mode;

    public UpdateResultProxy(RecommendMode mode, Callback listener) {
        super(listener);
        this.mode = mode;
    }
}
