// Stand-in for vivo push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
