package com.velvitra.ellatia.ui.withdrawal.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.AccountRecordApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;

/**
 * Result proxy for an account record request. It passes the callback to HttpResultProxy and keeps
 * the owning CashDetailsModel.
 */
class CashDetailsModel$1 extends HttpResultProxy<HttpData<AccountRecordApi.Bean>, AccountRecordApi.Bean> {
    final CashDetailsModel owner;

    public CashDetailsModel$1(CashDetailsModel writable, Callback outer) {
        super(outer);
        this.owner = writable;
    }
}
