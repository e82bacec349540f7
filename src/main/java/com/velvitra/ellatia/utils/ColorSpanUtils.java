/*
 * Builds SpannableStrings that color the first occurrence of some text: either a keyword inside
 * given text or a formatted argument.
 */
package com.velvitra.ellatia.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import java.text.MessageFormat;

/**
 * @Description:颜色样式替换
 */
public class ColorSpanUtils {

    public static SpannableString highlight(String text, String keyword) {
        SpannableString spannableString = new SpannableString(text);
        // Only the first match is colored; when the keyword is absent, start is -1 and no span is
        // set.
        int start = text.indexOf(keyword);
        int end = start + keyword.length();
        if (start >= 0) {
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#25EFFA")),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return spannableString;
    }

    public static SpannableString formatHighlight(String pattern,
                                                  Object arg,
                                                  @ColorInt int color) {
        // Passing the argument as a String keeps MessageFormat from applying number formatting, so
        // the search text matches what was inserted.
        String formatText = MessageFormat.format(pattern, String.valueOf(arg));

        String target = String.valueOf(arg);
        SpannableString spannable = new SpannableString(formatText);

        // For "Level {0}" with arg 5 the span covers 6 to 7; an identical string earlier in the
        // pattern would be colored instead.
        int start = formatText.indexOf(target);
        if (start >= 0) {
            int end = start + target.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

}
