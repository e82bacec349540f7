/*
 * Coroutine exception handler that, only on Android API 26 and 27, passes each uncaught coroutine
 * exception to the handler returned by Thread's static getUncaughtExceptionPreHandler, found by
 * reflection. On other versions, or when no such method or handler exists, handleException returns
 * without acting. The lookup result, including a failed lookup, is cached in preHandler so later
 * exceptions skip the reflection.
 */
package app.crash;


import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this until the reflective lookup has run, then the found method or null
    private volatile Object preHandler;

    @Override // CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        Method findPreHandler;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        int i = Build.VERSION.SDK_INT;
        // Only API 26 and 27 forward the exception to the platform's pre-handler
        if (26 <= i && i < 28) {
            if ((findPreHandler = findPreHandler()) == null) {
                uncaughtExceptionHandler = null;
            } else {
                // Static call, so there is no receiver. Exceptions from invoke propagate to the
                // caller, wrapped in a RuntimeException.
                Object invoke;
                try {
                    invoke = findPreHandler.invoke(null, new Object[0]);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
                // A null return, or any object that is not an uncaught-exception handler, counts
                // as no handler.
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) (!(invoke instanceof Thread.UncaughtExceptionHandler) ? null : invoke);
            }
            if (uncaughtExceptionHandler != null) {
                Thread currentThread = Thread.currentThread();

                uncaughtExceptionHandler.uncaughtException(currentThread, exception);
            }
        }
    }

    public UncaughtHandler() {
        // Registers under CoroutineExceptionHandler.Key, the key coroutines use to find an
        // exception handler in their context.
        super(CoroutineExceptionHandler.Key);
        // Using this as the marker means "not looked up yet", since null is the cached result for
        // "no method found".
        this.preHandler = this;
    }

    public final Method findPreHandler() {
        Object cached = this.preHandler;
        if (cached != this) {
            return (Method) cached;
        } else {
            try {
                Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                // Only a public static method is kept, because it is invoked with a null receiver
                // and without setAccessible.
                Method accepted = Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers()) ? method : null;
                this.preHandler = accepted;
                return accepted;
            } catch (Throwable unused) {
                this.preHandler = null;
                return null;
            }
        }
    }
}
