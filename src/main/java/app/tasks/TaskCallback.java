package app.tasks;

/** Called by a task once it has completed (successfully, with an exception, or cancelled). */
public interface TaskCallback {
	void onComplete(Task task);
}
