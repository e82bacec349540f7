package app.tasks;

import app.task.TaskExecutors;

import java.util.concurrent.Executor;

/** Executors the task listeners run on when none is given. */
public final class ListenerExecutors {

	/** Listeners run on the main thread. */
	public static Executor defaultExecutor() {
		return TaskExecutors.getMainThreadExecutor();
	}
}
