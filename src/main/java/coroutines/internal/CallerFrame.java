package coroutines.internal;

/**
 * A frame that can point at the frame that called it.
 */
public interface CallerFrame
{
	/**
	 * Following this repeatedly walks outward through the chain of callers.
	 */
	CallerFrame getCallerFrame();
}
