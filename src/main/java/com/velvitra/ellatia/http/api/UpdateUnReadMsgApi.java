/*
 * Describes a request with no parameters to a fixed endpoint path; getApi returns the path string.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 更新消息读取状态游标
 */
public class UpdateUnReadMsgApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/message/update/cursor";
    }
}
