/*
 * HttpResultProxy typed for an untyped Object payload inside HttpData; it passes the callback to
 * its superclass and holds the IncentiveRewardsModel given at construction.
 */
package com.velvitra.ellatia.ui.play.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class IncentiveRewardsProxy extends HttpResultProxy<HttpData<Object>, Object> {
    final IncentiveRewardsModel model;

    public IncentiveRewardsProxy(IncentiveRewardsModel model, Callback callback) {

        super(callback);
        this.model = model;
    }
}
