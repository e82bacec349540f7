package event;

import com.velvitra.ellatia.http.api.TaskListApi;

/**
 * Posted with a coin task (from the welfare page's and the player's task lists) for the
 * discover page, which runs the task's ACHIEVE_DISCOVERYPAGE items.
 */
public class TaskEvent {

    private final TaskListApi.Bean.TaskListBean taskList;

    public TaskEvent(TaskListApi.Bean.TaskListBean taskList) {
        this.taskList = taskList;
    }

    public TaskListApi.Bean.TaskListBean getTaskList() {
        return taskList;
    }
}
