/*
 * Returns the teenager config's use time, or 40 when no config is cached.
 */
package com.velvitra.ellatia.utils;

public class UseTimeUtils {

    public static int getUseTimeOrDefault()  {
         if (AppConfigCache.getTeenagerConfig() != null)
             return AppConfigCache.getTeenagerConfig().getUseTime();
         return 40;
    }
}
