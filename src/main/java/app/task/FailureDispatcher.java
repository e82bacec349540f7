/*
 * Passes a task's exception to an OnFailureListener on the given executor, but only when the task
 * finished without success and was not cancelled.
 */
package app.task;

import app.tasks.OnFailureListener;
import app.tasks.Task;
import app.tasks.TaskCallback;

import java.util.concurrent.Executor;

/**
 * 执行失败监听事件
 */
public class FailureDispatcher implements TaskCallback {

	/**
	 * 同步调用锁
	 */
	public final Object lock = new Object();

	/**
	 * 失败监听事件
	 */
	public OnFailureListener listener;

	/**
	 * 监听事件启动器
	 */
	public Executor executor;

	/**
	 * 创建执行失败监听事件
	 *
	 * @param executor 启动器
	 * @param listener 失败监听事件
	 */
	public FailureDispatcher(Executor executor, OnFailureListener listener) {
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
		// The check runs on the calling thread, and the cast requires a TaskImpl; a cancelled task
		// is also not successful, so it has to be excluded explicitly.
		if (!task.isSuccessful() && !((TaskImpl) task).isCancelled) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					synchronized (lock) {
						if (listener != null) {
							listener.onFailure((task).getException());
						}
					}
				}
			});
		}
	}
}
