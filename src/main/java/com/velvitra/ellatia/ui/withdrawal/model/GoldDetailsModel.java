/*
 * Requests one page of account records: offset, limit and type go into a POST of AccountRecordApi,
 * and the parsed AccountRecordApi.Bean reaches the callback asynchronously.
 */
package com.velvitra.ellatia.ui.withdrawal.model;

import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.AccountRecordApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseRepository;

public class GoldDetailsModel extends BaseRepository {
    public void fetchRecords(int offset, int limit, String type, Callback callback) {
        createPostRequest(new AccountRecordApi(offset, limit, type))
                .request(new HttpResultProxy<HttpData<AccountRecordApi.Bean>, AccountRecordApi.Bean>(callback) {});
    }
}
