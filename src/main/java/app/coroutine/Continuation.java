package app.coroutine;

import kotlin.coroutines.CoroutineContext;

/**
 * 协程的基本接口。
 * 协程的调用者可以通过该接口获取当前协程的ExecutionContext 或者 恢复协程的运行
 */
public interface Continuation {
    //通过该接口获取当前协程的ExecutionContext
    CoroutineContext getContext();

    //恢复协程的运行
    void resumeWith(Object result);
}
