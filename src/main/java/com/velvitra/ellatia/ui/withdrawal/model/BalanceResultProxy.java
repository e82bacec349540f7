/*
 * Package-private HttpResultProxy typed for BalanceApi responses; it passes results to the given
 * callback and keeps a reference to an AccountRecordModel in owner.
 */
package com.velvitra.ellatia.ui.withdrawal.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class BalanceResultProxy extends HttpResultProxy<HttpData<BalanceApi.Bean>, BalanceApi.Bean> {
    final AccountRecordModel owner;

    public BalanceResultProxy(AccountRecordModel owner, Callback callback) {
        super(callback);
        this.owner = owner;
    }
}
