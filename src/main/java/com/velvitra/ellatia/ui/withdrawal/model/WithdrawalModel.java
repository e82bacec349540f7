/*
 * Repository for the withdrawal screen with four independent POST requests: binding an account,
 * fetching cash options, confirming a withdrawal order and fetching the balance. None of them
 * keeps state, so they can be called in any order. Each result reaches its callback through an
 * anonymous HttpResultProxy subclass, whose empty body keeps the response type arguments readable
 * at runtime.
 */
package com.velvitra.ellatia.ui.withdrawal.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.AccountBindApi;
import com.velvitra.ellatia.http.api.AccountEithdrawalApi;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.OrderConfirmApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class WithdrawalModel extends BaseRepository {
    /**
     * platform and code go into AccountBindApi unchanged, and the callback receives an
     * AccountBindApi.Bean.
     */
    public void bindAccount(String platform, String code, Callback callback) {
        createPostRequest(new AccountBindApi(platform, code))
                .request(new HttpResultProxy<HttpData<AccountBindApi.Bean>, AccountBindApi.Bean>(callback) {});
    }

    public void fetchCashConfig(Callback callback) {
        createPostRequest(new AccountEithdrawalApi())
                .request(new HttpResultProxy<HttpData<AccountEithdrawalApi.Bean>, AccountEithdrawalApi.Bean>(callback) {});
    }

    /**
     * cashId names the chosen cash option and platform the bound account's platform. Both are sent
     * unchanged.
     */
    public void confirmOrder(String cashId, String platform, Callback callback) {
        createPostRequest(new OrderConfirmApi(cashId, platform))
                .request(new HttpResultProxy<HttpData<OrderConfirmApi.Bean>, OrderConfirmApi.Bean>(callback) {});
    }

    public void fetchBalance(Callback callback) {
        createPostRequest(new BalanceApi())
                .request(new HttpResultProxy<HttpData<BalanceApi.Bean>, BalanceApi.Bean>(callback) {});
    }
}
