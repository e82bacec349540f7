package app.tasks;

/** Hears a task's exception when it fails. */
public interface OnFailureListener {
	void onFailure(Exception e);
}
