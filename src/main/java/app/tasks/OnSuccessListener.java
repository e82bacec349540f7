package app.tasks;

/** Hears a task's result when it succeeds. */
public interface OnSuccessListener {
	void onSuccess(Object result);
}
