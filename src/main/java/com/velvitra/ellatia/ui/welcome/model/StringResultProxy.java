/*
 * Binds the generic HTTP result proxy to responses whose HttpData payload is a String, passing the
 * callback straight to the parent.
 */
package com.velvitra.ellatia.ui.welcome.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class StringResultProxy extends HttpResultProxy<HttpData<String>, String> {
    public StringResultProxy(Callback callback) {
        super(callback);
    }
}
