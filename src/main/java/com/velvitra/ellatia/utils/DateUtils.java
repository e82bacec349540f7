package com.velvitra.ellatia.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss"), and the once-a-day / once-an-hour
 * checks, whose last day or hour is kept in MMKV.
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }

    /** "2025-03-01 12:00:00" (or "2025-03-01") as "2025年03月01日"; other text stays as it is. */
    public static String formatChineseDate(String date) {
        if (date == null || date.length() < 10) return date;
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.substring(0, 10));
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /** Whether the server time (its date part) is today. */
    public static boolean isTodayDate(String dateTime) {
        if (TextUtils.isEmpty(dateTime) || dateTime.length() < 10) return false;
        return dateTime.substring(0, 10).equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }

    /** Whether the time in milliseconds falls on today's date. */
    public static boolean isSameDay(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether at least 24 hours have passed since the time in milliseconds. */
    public static boolean isAtLeastOneDayAgo(long millis) {
        return System.currentTimeMillis() - millis >= 24 * 60 * 60 * 1000L;
    }

    /** True when it was already called today; the first call of a day marks the day and gives false. */
    public static boolean isCacheDayToday() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        if (today.equals(MmkvUtils.getString("cache_day", ""))) return true;
        MmkvUtils.putString("cache_day", today);
        return false;
    }

    /**
     * True when it was already called for this key in the current hour; the first call of an hour
     * marks it and gives false.
     */
    public static boolean isSameHourCached(String key) {
        String hour = new SimpleDateFormat("yyyyMMddHH", Locale.CHINA).format(new Date());
        if (hour.equals(MmkvUtils.getString("cache_hour_" + key, ""))) return true;
        MmkvUtils.putString("cache_hour_" + key, hour);
        return false;
    }

    /**
     * Whether teenager mode has used up its allowance: the time since it was started ("usedTime")
     * has reached the allowance it had left then ("mCountDownTime", kept once the mode was turned
     * off or a new day began).
     */
    public static boolean isUsageLimitReached() {
        SPUtils sp = SPUtils.getInstance();
        return sp.contains("mCountDownTime")
                && System.currentTimeMillis() - sp.getLong("usedTime", System.currentTimeMillis()) >= sp.getLong("mCountDownTime");
    }
}
