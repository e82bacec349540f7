package coroutines.internal;

import app.coroutine.Continuation;
import app.coroutine.EmptyExecutionContext;
import app.coroutine.ExecutionContext;

/**
 * Continuation that only accepts a completion running in the empty execution context.
 */
public abstract class RestrictedSuspendContinuation extends ContinuationImplBase
{
	public RestrictedSuspendContinuation(Continuation completion)
	{
		super(completion);
		// A null completion skips the check. The comparison is by identity, so only the shared
		// INSTANCE is accepted.
		if (completion != null && completion.getContext() != EmptyExecutionContext.INSTANCE)
			throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
	}

	@Override
	public ExecutionContext getContext()
	{
		// This is always the empty context, whatever the completion holds.
		return EmptyExecutionContext.INSTANCE;
	}
}
