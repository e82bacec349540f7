/*
 * An HttpException subtype with no extra state that signals a token failure; its constructors only
 * pass the message and optional cause to the superclass.
 */
package com.velvitra.ellatia.http.exception;

import com.hjq.http.exception.HttpException;

/**
 *
 * Token 失效
 *
 */
public final class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
