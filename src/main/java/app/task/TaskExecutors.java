/*
 * Supplies executors for tasks: one shared executor that posts work to the Android main thread,
 * and a factory that builds a new background thread pool on each call.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 创建 Task 时所使用的启动器集合
 * <p>
 * <p>提供以下启动器
 * <ol>
 * <li>{@link #getMainThreadExecutor()} 用于在主线程执行操作的启动器</li>
 * <li>{@link #createBackgroundExecutor()} 用于执行后台任务的池</li>
 * </ol>
 * </p>
 */
public final class TaskExecutors {

	public static final TaskExecutors instance = new TaskExecutors();

	/**
	 * CPU 核数
	 */
	public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

	/**
	 * 后台池核心线程数
	 */
	public static final int CORE_POOL_SIZE = CPU_COUNT + 1;

	/**
	 * 后台池最大线程数
	 */
	public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

	public final Executor mainThreadExecutor = new MainThreadExecutor();

	/**
	 * 获取用于执行在主线程的操作的启动器
	 *
	 * @return 用于执行在主线程的操作的启动器
	 */
	public static Executor getMainThreadExecutor() {
		return instance.mainThreadExecutor;
	}

	/**
	 * 创建执行后台任务的池
	 *
	 * @return 后台任务的池
	 */
	public static ExecutorService createBackgroundExecutor() {
		// Example: with 4 CPUs the pool has 5 core and 9 maximum threads; because the
		// LinkedBlockingQueue has no bound, extra work waits in the queue rather than starting
		// threads beyond the core size.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(
				CORE_POOL_SIZE, MAX_POOL_SIZE,
				1L, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
		// Idle threads, core ones included, end after one second, so an unused pool holds no
		// threads.
		executor.allowCoreThreadTimeOut(true);
		return executor;
	}

	public static class MainThreadExecutor implements Executor {

		public MainThreadExecutor() {
		}

		@Override
		public void execute(Runnable runnable) {
			// Posting always runs the runnable later on the main looper, even when execute is
			// called from the main thread.
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}
}
