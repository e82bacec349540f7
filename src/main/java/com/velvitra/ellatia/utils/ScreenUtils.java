package com.velvitra.ellatia.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import display.DensityUtils;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        return displayMetrics.heightPixels;
    }


    /**
     * The context argument is ignored; conversion is delegated to DensityUtils.
     */
    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int pxToDp(Context context, float px) {
        return DensityUtils.pxToDp(px);
    }


    /**
     * 获取DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Uses the application context's window service and fills a new DisplayMetrics on every
        // call.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
