/*
 * A Throwable that carries only a message, which CrashReporter hands to the crash-analysis SDK.
 */
package app.util2;

import androidx.annotation.Nullable;

/**
 * @Description 用于向崩溃分析上报消息的异常
 */
public class RecordedException extends Throwable {
    public RecordedException(@Nullable String message) {
        super(message);
    }
}
