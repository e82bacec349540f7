package app.tasks;

import app.task.TaskImpl;

/** The producer's side of a task: completes it with a result or an exception. */
public class TaskCompletionSource {

	private final TaskImpl task = new TaskImpl();

	public Task getTask() {
		return task;
	}

	public void setResult(Object result) {
		task.setResult(result);
	}

	public void setException(Exception e) {
		task.setException(e);
	}
}
