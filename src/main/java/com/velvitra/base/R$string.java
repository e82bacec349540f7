package com.velvitra.base;

public final class R$string {
    /**
     * Text of the toast shown when the network check fails.
     */
    public static int networkErrorMessageId = 2131821310;
}
