/*
 * Unbinds a withdrawal account by POSTing AccountUnbindApi with the given id and handing the
 * parsed AccountUnbindApi.Bean to the callback, without keeping any state.
 */
package com.velvitra.ellatia.ui.withdrawal.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.AccountUnbindApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class AccountUnbindMode extends BaseRepository {
    public void unbind(String accountId, Callback callback) {
        createPostRequest(new AccountUnbindApi(accountId))
                .request(new HttpResultProxy<HttpData<AccountUnbindApi.Bean>, AccountUnbindApi.Bean>(callback) {});
    }
}
