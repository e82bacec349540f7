package app.tasks;

/** Hears that a task completed, whatever the outcome. */
public interface OnCompleteListener {
	void onComplete(Task task);
}
