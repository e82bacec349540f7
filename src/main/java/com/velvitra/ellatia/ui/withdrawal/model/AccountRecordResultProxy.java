/*
 * Package-private HttpResultProxy typed for AccountRecordApi responses; it passes results to the
 * given callback and keeps a reference to a CashDetailsModel in owner.
 */
package com.velvitra.ellatia.ui.withdrawal.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.AccountRecordApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

class AccountRecordResultProxy extends HttpResultProxy<HttpData<AccountRecordApi.Bean>, AccountRecordApi.Bean> {
    final CashDetailsModel owner;

    public AccountRecordResultProxy(CashDetailsModel owner, Callback callback) {
        super(callback);
        this.owner = owner;
    }
}
