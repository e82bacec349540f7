/*
 * Passes a task's result to an OnSuccessListener on the given executor, but only when the task
 * succeeded and was not cancelled.
 */
package app.task;

import app.tasks.OnSuccessListener;
import app.tasks.Task;
import app.tasks.TaskCallback;

import java.util.concurrent.Executor;

/**
 * 执行成功监听事件
 */
public class SuccessDispatcher implements TaskCallback {

	/**
	 * 同步调用锁
	 */
	public final Object lock = new Object();

	/**
	 * 成功监听事件
	 */
	public OnSuccessListener listener;

	/**
	 * 监听事件启动器
	 */
	public Executor executor;

	/**
	 * 创建执行成功监听事件
	 *
	 * @param executor 启动器
	 * @param listener 成功监听事件
	 */
	public SuccessDispatcher(Executor executor, OnSuccessListener listener) {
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
		if (task.isSuccessful() && !((TaskImpl) task).isCancelled) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					synchronized (lock) {
						if (listener != null) {
							// getResult() runs on the executor thread; since isSuccessful()
							// already excluded a stored exception, it returns the result instead
							// of throwing.
							listener.onSuccess((task).getResult());
						}
					}
				}
			});
		}
	}
}
