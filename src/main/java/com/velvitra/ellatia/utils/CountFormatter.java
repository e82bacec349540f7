/*
 * Shortens counts for display, writing values of 10000 and above in units of ten thousand, with
 * one decimal and a "w" suffix.
 */
package com.velvitra.ellatia.utils;

import java.text.DecimalFormat;

/**
 * @Description: 数值格式化工具类
 */

public abstract class CountFormatter {
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.0");

    /**
     * 格式化输出数值，达到一万时以w为单位
     */
    public static String formatCount(long num) {
        // 判断 num 是否小于 10000
        if (num < 10000) {
            return String.valueOf(num);
        } else {
            // 转换为万单位并保留一位小数
            double wanValue = num / 10000.0;
            // 12345 becomes 1.2345 and formats as "1.2w"; negative values stay below 10000 and
            // print unchanged.
            return decimalFormat.format(wanValue) + "w";
        }
    }
}
