package com.velvitra.ellatia.ui.withdrawal.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.AccountBindApi;
import com.velvitra.ellatia.http.api.AccountEithdrawalApi;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.OrderConfirmApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

/**
 * Withdrawal requests: bind an account, fetch the cash options, confirm an order and read the
 * balance. Each one is posted with its result routed to callback.
 */
public class WithdrawalModel extends BaseRepository {
    public void bindAccount(String phone, String realName, Callback callback) {
        createPostRequest(new AccountBindApi(phone, realName))
                .request(new HttpResultProxy<HttpData<AccountBindApi.Bean>, AccountBindApi.Bean>(callback) {});
    }

    public void fetchCashConfig(Callback callback) {
        createPostRequest(new AccountEithdrawalApi())
                .request(new HttpResultProxy<HttpData<AccountEithdrawalApi.Bean>, AccountEithdrawalApi.Bean>(callback) {});
    }

    /**
     * cashId names the chosen cash option and accountId the bound account. Both are sent
     * unchanged.
     */
    public void confirmOrder(String cashId, String accountId, Callback callback) {
        createPostRequest(new OrderConfirmApi(cashId, accountId))
                .request(new HttpResultProxy<HttpData<OrderConfirmApi.Bean>, OrderConfirmApi.Bean>(callback) {});
    }

    public void fetchBalance(Callback callback) {
        createPostRequest(new BalanceApi())
                .request(new HttpResultProxy<HttpData<BalanceApi.Bean>, BalanceApi.Bean>(callback) {});
    }
}
