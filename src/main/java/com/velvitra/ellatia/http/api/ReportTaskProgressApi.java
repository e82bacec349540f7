/*
 * Builds a request that reports progress for one item and task type. Bean keeps only the int
 * status from the reply.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ReportTaskProgressApi implements IRequestApi {
    private String itemId;
    private String taskType;

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/reportProgress";
    }

    public ReportTaskProgressApi(String itemId, String taskType) {
        this.itemId = itemId;
        this.taskType = taskType;
    }

    public static class Bean {

        /**
         * status is a primitive int, so it reads 0 when the reply never sets it.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
