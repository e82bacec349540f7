package com.velvitra.ellatia.utils;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.velvitra.ellatia.MyApplication;

import java.security.SecureRandom;

import app.storage.CloudPrefs;

/**
 * The device fields that the app sends with a visitor login and reports: the device id (kept under
 * "AndroidId" once read, where the mine page and the analytics read it), model, system version,
 * brand, the app's version and its first install time.
 */
public class DeviceInfo {

    private static final String KEY_ANDROID_ID = "AndroidId";
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String androidId = CloudPrefs.getString3(MyApplication.context, KEY_ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(MyApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                androidId = randomString(16);
            }
            CloudPrefs.putString(MyApplication.context, KEY_ANDROID_ID, androidId);
        }
        return androidId;
    }

    /** Gives the device a new id, so the server sees it as a new device. */
    public static void resetAndroidId() {
        CloudPrefs.putString(MyApplication.context, KEY_ANDROID_ID, randomString(16));
    }

    public static String randomString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The app's version name, which the login and the web pages send as the app version. */
    public static String getChannel() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getFirstInstallTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.firstInstallTime;
    }

    private static PackageInfo packageInfo() {
        try {
            return MyApplication.context.getPackageManager().getPackageInfo(MyApplication.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
