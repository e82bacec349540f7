/*
 * Helpers that run a Callable as a Task and read a finished task's outcome, plus a callback that
 * releases a latch on either outcome.
 */
package app.task;

import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Tasks 访问类 用在方法的返回值
 */
public class Tasks {

	/**
	 * 以异步的方式执行传入{@link Callable}中的方法，开始执行时进入挂起状态，
	 * 执行成功则进入完成状态，失败则进入失败状态
	 *
	 * @param executor 任务启动器
	 * @param callable 需要执行的任务方法
	 * @return 任务
	 */

	public Task runAsync(Executor executor, Callable callable) {
		final TaskCompletionSource completionSource = new TaskCompletionSource();
		try {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						// The callable's return value becomes the result, and any exception it
						// throws becomes the task's exception.
						completionSource.setResult(callable.call());
					} catch (Exception e) {
						completionSource.setException(e);
					}
				}
			});
		} catch (Exception e) {
			// If the executor itself refuses the runnable, the task fails at once with that
			// exception.
			completionSource.setException(e);
		}
		return completionSource.getTask();
	}

	public final Object awaitResult(Task task) throws ExecutionException {
		// Does not wait: a task that is still running, cancelled or failed is not successful and
		// goes to the throw, wrapping whatever getException() returns.
		if (task.isSuccessful()) {
			return task.getResult();
		}
		throw new ExecutionException(task.getException());
	}

	/**
	 * 用于阻塞线程等待执行结果
	 */
	public static class BlockingCallback implements OnSuccessListener, OnFailureListener {
		/**
		 * 等待结果的计数器
		 */
		public final CountDownLatch latch = new CountDownLatch(1);

		/**
		 * 成功执行时的回调函数
		 *
		 * @param result 成功执行获取的结果
		 */
		@Override
		public final void onSuccess(Object result) {
			// The latch starts at one, so the first outcome releases a waiting thread and any
			// later call does nothing.
			latch.countDown();
		}

		/**
		 * 失败执行时的回调函数
		 *
		 * @param e 异常
		 */
		@Override
		public final void onFailure(Exception e) {
			latch.countDown();
		}

	}
}
