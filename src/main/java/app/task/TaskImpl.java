/*
 * Holds a task's single outcome (a result, an exception or cancellation) and calls the registered
 * callbacks when it is set. Whichever of setResult, setException or trySetCanceled runs first
 * completes the task, and later calls change nothing. All state is read and written under lock. A
 * callback added after completion runs at once on the thread that adds it.
 */
package app.task;

import app.tasks.ListenerExecutors;
import app.tasks.OnCompleteListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;
import app.tasks.TaskCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 任务的默认实现
 */
public class TaskImpl extends Task {

	/**
	 * 同步调用锁
	 */
	public final Object lock = new Object();

	/**
	 * 监听列表
	 */
	public List<TaskCallback> listeners = new ArrayList<>();
	/**
	 * 完成标志
	 */
	public boolean isCompleted;
	/**
	 * 取消标志
	 */
	public volatile boolean isCancelled;

	/**
	 * 结果
	 */
	public Object result;

	/**
	 * 异常
	 */
	public Exception exception;

	@Override
	public Exception getException() {
		synchronized (lock) {
			return exception;
		}
	}

	@Override
	public boolean isComplete() {
		synchronized (lock) {
			return isCompleted;
		}
	}

	@Override
	public Object getResult() {
		synchronized (lock) {
			if (exception != null) {
				// A failed task throws here, while a cancelled one returns a null result.
				throw new RuntimeException(exception);
			}
			return result;
		}
	}

	@Override
	public boolean isSuccessful() {
		synchronized (lock) {
			// A cancelled task is complete but not successful.
			return isCompleted && !isCancelled && exception == null;
		}
	}

	@Override
	public Task addOnCompleteListener(OnCompleteListener listener) {
		return addOnCompleteListener(ListenerExecutors.defaultExecutor(), listener);
	}

	@Override
	public Task addOnFailureListener(OnFailureListener listener) {
		Executor executor = ListenerExecutors.defaultExecutor();
		return addListener(new FailureDispatcher(executor, listener));
	}


	@Override
	public Task addOnSuccessListener(OnSuccessListener listener) {
		return addOnSuccessListener(ListenerExecutors.defaultExecutor(), listener);
	}

	/**
	 * 添加执行完成事件监听
	 *
	 * @param executor 任务启动器
	 * @return Task
	 */
	public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
		return addListener(new CompleteDispatcher(executor, listener));
	}

	/**
	 * 添加执行成功事件监听
	 *
	 * @param executor 任务启动器
	 * @return Task
	 */
	public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
		return addListener(new SuccessDispatcher(executor, listener));
	}

	/**
	 * 添加监听，任务已完成时立即回调
	 */
	public Task addListener(TaskCallback listener) {
		boolean complete;
		synchronized (lock) {
			// Checking and adding under the same lock means a callback either joins the list
			// before notifyListeners runs or sees the task already complete.
			complete = isComplete();
			if (!complete) {
				listeners.add(listener);
			}
		}
		if (complete) {
			// Called outside the lock, on the caller's thread.
			listener.onComplete(this);
		}
		return this;
	}

	public final void setException(Exception exception) {
		synchronized (lock) {
			if (isCompleted) {
				return;
			}
			isCompleted = true;
			this.exception = exception;
			// Wakes any thread waiting on lock, then notifies the callbacks while the lock is
			// still held.
			lock.notifyAll();
			notifyListeners();
		}
	}

	public final void setResult(Object result) {
		synchronized (lock) {
			if (isCompleted) {
				return;
			}
			isCompleted = true;
			this.result = result;
			lock.notifyAll();
			notifyListeners();
		}
	}

	public final boolean trySetCanceled() {
		synchronized (lock) {
			if (isCompleted) {
				// Returns false when the task already has an outcome.
				return false;
			}
			isCompleted = true;
			isCancelled = true;
			lock.notifyAll();
			notifyListeners();
			return true;
		}
	}

	public final void notifyListeners() {
		synchronized (lock) {
			// Dispatchers hand work to their executors, so the lock is held only while work is
			// queued, unless an executor runs it inline.
			for (TaskCallback listener : listeners) {
				try {
					listener.onComplete(this);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			// make sure nothing else can be added after this point
			listeners = null;
		}
	}


}
