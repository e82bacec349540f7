/*
 * Base for Kotlin continuations that may only run with the empty coroutine context.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that only accepts a completion running in the empty execution context.
 */
public abstract class RestrictedSuspendContinuation extends ContinuationImpl
{
	public RestrictedSuspendContinuation(Continuation completion)
	{
		super(completion);
		// The context is compared by identity with the singleton; a null completion is accepted
		// and skips the check.
		if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE)
			throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
	}

	@Override
	public CoroutineContext getContext()
	{
		// Always reports the empty context, whatever the completion holds.
		return EmptyCoroutineContext.INSTANCE;
	}
}
