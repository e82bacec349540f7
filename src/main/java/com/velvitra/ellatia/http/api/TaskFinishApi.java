/*
 * Reports a completed task to a fixed endpoint; the group and type given to the constructor are
 * its only fields, and neither has a setter.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TaskFinishApi implements IRequestApi {
    private int taskType;
    private String taskGroup;

    @Override
    @NonNull
    public String getApi() {
        return "/user/v2/mpoint_complete_task";
    }

    public TaskFinishApi(String taskGroup,int taskType){
        this.taskGroup = taskGroup;
        this.taskType = taskType;
    }
}
