package com.velvitra.ellatia.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;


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
     * The context argument is ignored; conversion is delegated to SizeUtils.
     */
    public static int dpToPx(Context context, float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int pxToDp(Context context, float px) {
        return SizeUtils.px2dp(px);
    }

    /** The context argument is ignored; conversion is delegated to SizeUtils. */
    public static int sp2px(Context context, float sp) {
        return SizeUtils.sp2px(sp);
    }


    /** A dimension resource of the app, in pixels. */
    public static int dimenToPx(int dimenRes) {
        return Utils.getApp().getResources().getDimensionPixelSize(dimenRes);
    }

    /** The installed app's version name, or "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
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
