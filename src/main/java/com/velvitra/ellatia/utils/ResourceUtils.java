/*
 * Reads drawables, dimensions and strings through the application instance held by MyApplication,
 * so callers need no Context; that instance must already exist.
 */
package com.velvitra.ellatia.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.velvitra.ellatia.MyApplication;

public class ResourceUtils {

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MyApplication.getInstance(), resId);
    }

    public static int getDimenPixelSize(int resId) {
        return MyApplication.getInstance().getResources().getDimensionPixelSize(resId);
    }

    public static String getString2(int resId) {
        return MyApplication.getInstance().getResources().getString(resId);
    }

    public static String getString(int resId) {
        // Gives the same result as getString2, to which it delegates.
        return getString2(resId);
    }


}
