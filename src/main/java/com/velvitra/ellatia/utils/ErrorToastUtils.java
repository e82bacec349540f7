/*
 * Maps negative error codes to string resources and shows the matching message as a long toast,
 * using the -2 message instead whenever the device reports no network connection.
 */
package com.velvitra.ellatia.utils;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import app.ui.util.NetworkUtils;


public class ErrorToastUtils {

    public static final void showError(int errorCode) {
        // When offline, the given code is ignored and code -2's message is shown.
        if (NetworkUtils.isConnected(MyApplication.getInstance()))
            ToastHelper.showLongToast(ErrorCode.getMessage(errorCode));
        else
            ToastHelper.showLongToast(ErrorCode.getMessage(-2));
    }


    public enum ErrorCode {

        /**
         * Codes -1 and -2 use the same resource that getMessage falls back to for unknown codes.
         */
        CODE1(-1, R.string.z0),
        CODE2(-2, R.string.z0),
        CODE3(-3, R.string.b),
        CODE4(-4, R.string.C),
        CODE5(-5, R.string.j),
        CODE6(-6, R.string.J0),
        CODE7(-7, R.string.a1),
        CODE8(-8, R.string.h0),
        CODE9(-9, R.string.g0),
        CODE10(-10, R.string.j0),
        CODE11(-11, R.string.f0),
        CODE12(-12, R.string.i0),
        CODE13(-13, R.string.e0);

        public int code;
        public int messageResId;

        ErrorCode(int code, int messageResId) {
            this.code = code;
            this.messageResId = messageResId;
        }

        public static ErrorCode[] allCodes() {
            // Returns a new array on each call, in declaration order.
            return new ErrorCode[]{
                    CODE1, CODE2, CODE3, CODE4, CODE5,
                    CODE6, CODE7, CODE8, CODE9, CODE10,
                    CODE11, CODE12, CODE13
            };
        }

        public static String getMessage(int code) {
            // A linear scan over all values; the first entry with an equal code wins.
            for (ErrorCode errorCode : ErrorCode.values()) {
                if (errorCode.code == code) {
                    return ResourceUtils.getString2(errorCode.messageResId);
                }
            }
            return ResourceUtils.getString2(R.string.z0);
        }
    }

}
