/*
 * Formats a MessageFormat pattern and styles the last occurrence of the first argument's formatted
 * text with a color and a normal-weight span.
 */
package com.velvitra.ellatia.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.text.MessageFormat;

/**
 * @Description:使用MessageFormat
 */
public class StyledFormatUtils {

    /**
     * 使用MessageFormat格式化文本，并高亮第一个参数最后一次出现的位置
     *
     * @param pattern        格式化模板，参数用{0}、{1}表示
     * @param highlightColor 要高亮的颜色
     * @param args           格式化参数
     * @return 格式化后的带样式文本
     */
    public static SpannableString highlightLastOccurrence(String pattern, int highlightColor, Object... args) {
        // 正常格式化
        String formatted = MessageFormat.format(pattern, args);

        SpannableString ss = new SpannableString(formatted);

        // 找到第一个参数格式化后的文本
        String lastArg = MessageFormat.format("{0}", args[0]); // 假设要高亮第一个参数
        // args must hold at least one element. Formatting args[0] alone through "{0}" above
        // renders it the way a plain {0} renders in the pattern, so this search can match it.
        int startPos = formatted.indexOf(lastArg);
        int endPos = startPos;
        int lastStart = -1;

        // 查找最后出现的位置
        while (startPos != -1) {
            endPos = startPos + lastArg.length();
            lastStart = startPos;
            // Each search resumes at the end of the last match, so matches never overlap: "{0},
            // again {0}" with "ab" finds 0 and then 10, leaving lastStart 10 and endPos 12.
            startPos = formatted.indexOf(lastArg, endPos);
        }

        if (lastStart != -1) {
            // 设置颜色
            ss.setSpan(new ForegroundColorSpan(highlightColor), lastStart, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置字重
            ss.setSpan(new StyleSpan(Typeface.NORMAL), lastStart, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

}
