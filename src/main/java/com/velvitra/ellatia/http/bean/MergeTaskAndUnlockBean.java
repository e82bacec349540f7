/*
 * Combines a task list with an unlock-status bean. A null list becomes a new empty ArrayList and a
 * null status becomes a new default bean, so both public fields start non-null.
 */
package com.velvitra.ellatia.http.bean;

import com.velvitra.ellatia.http.api.AllUnlockStatusApi;
import com.velvitra.ellatia.http.api.TaskListApi;

import java.util.ArrayList;
import java.util.List;

public class MergeTaskAndUnlockBean {

    public List<TaskListApi.Bean> tasks;
    public AllUnlockStatusApi.Bean statusBean;

    public MergeTaskAndUnlockBean(List<TaskListApi.Bean> tasks, AllUnlockStatusApi.Bean statusBean) {
        this.tasks = tasks == null? new ArrayList<>(): tasks;
        this.statusBean = statusBean == null? new AllUnlockStatusApi.Bean(): statusBean;
    }
}
