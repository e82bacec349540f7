package io.bytes;

import text.StringUtils;
import exception.ExceptionUtils;

public class WrappedException extends RuntimeException{

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException(Throwable cause, String message, Object... messageArgs) {
        super(StringUtils.format(message, messageArgs), cause);
    }

    public WrappedException(String message) {
        super(message);
    }

    public WrappedException(Throwable cause) {
        super(ExceptionUtils.getMessage(cause), cause);
    }

    public WrappedException(String message, Object... args) {
        super(StringUtils.format(message, args));
    }
}
