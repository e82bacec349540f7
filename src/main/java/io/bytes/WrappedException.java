/*
 * Unchecked exception that carries a checked cause, with messages optionally built from
 * StrUtil.format placeholders.
 */
package io.bytes;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.exceptions.ExceptionUtil;

public class WrappedException extends RuntimeException{

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException(Throwable cause, String message, Object... messageArgs) {
        super(StrUtil.format(message, messageArgs), cause);
    }

    public WrappedException(String message) {
        super(message);
    }

    /**
     * Takes its message from the cause through ExceptionUtil.getMessage.
     */
    public WrappedException(Throwable cause) {
        super(ExceptionUtil.getMessage(cause), cause);
    }

    public WrappedException(String message, Object... args) {
        super(StrUtil.format(message, args));
    }
}
