/*
 * Activates a task by type, optionally within a task group, through the activate endpoint. The
 * reply Bean has no fields.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ActivateDailyTasksApi implements IRequestApi {
    private int taskType;
    private String taskGroup;

    /**
     * Leaves taskGroup null. The two-argument constructor sets it as well.
     */
    public ActivateDailyTasksApi(int taskType) {
        this.taskType = taskType;
    }


    @NonNull
    @Override
    public String getApi() {
        return "/user/v2/mpoint_task_activate";
    }
    public ActivateDailyTasksApi(int taskType,String taskGroup) {
        this.taskType = taskType;
        this.taskGroup = taskGroup;
    }

    public final static class Bean {


    }
}
