/*
 * Runs an OnCompleteListener on the given executor each time onComplete is called, whatever the
 * task's outcome: success, failure or cancellation.
 */
package app.task;

import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskCallback;

import java.util.concurrent.Executor;

/**
 * 执行完成监听事件
 */
public class CompleteDispatcher implements TaskCallback {

	/**
	 * 同步调用锁
	 */
	public final Object lock = new Object();

	/**
	 * 完成监听事件
	 */
	public OnCompleteListener listener;

	/**
	 * 监听事件启动器
	 */
	public Executor executor;

	/**
	 * 创建执行完成监听事件
	 *
	 * @param executor 启动器
	 * @param listener 完成监听事件
	 */
	public CompleteDispatcher(Executor executor, OnCompleteListener listener) {
		this.listener = listener;
		this.executor = executor;
	}

	/**
	 * 完成时回调
	 *
	 * @param task 完成的任务
	 */
	@Override
	public final void onComplete(final Task task) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// The lock keeps calls into this listener one at a time when the executor runs
				// work on several threads; a null listener is skipped.
				synchronized (lock) {
					if (listener != null) {
						listener.onComplete(task);
					}
				}
			}
		});
	}
}
