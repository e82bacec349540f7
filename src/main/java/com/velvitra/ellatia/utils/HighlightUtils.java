/*
 * Turns a search result string marked with <em>…</em> into a SpannableString whose tags are
 * removed and whose tagged runs are colored. The method builds the stripped text and records span
 * offsets in one pass, then applies the spans.
 */
package com.velvitra.ellatia.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {

    /**
     * 高亮搜索结果中带有 <em></em> 的部分
     *
     * @param value 包含 <em></em> 的搜索结果字符串
     * @param color 高亮颜色
     * @return SpannableString 带高亮的文本
     */
    public static SpannableString highlightKeyword(int color, String value) {
        StringBuilder sb = new StringBuilder();  // 用于构建去除 <em> 后的普通文本
        // The reluctant .*? pairs each <em> with the nearest </em>; '.' does not match line
        // breaks, so a tagged run across a newline is left with its tags as literal text.
        Pattern pattern = Pattern.compile("<em>(.*?)</em>");
        Matcher matcher = pattern.matcher(value);
        int start = 0;
        List<HighlightSpan> spans = new ArrayList<>();  // 存储高亮部分的位置信息
        while (matcher.find()) {
            // 如果不是高亮部分，则直接将其添加到普通文本中
            sb.append(value, start, matcher.start());
            // 如果是高亮部分，记录并替换掉 <em></em>
            int keywordStart = sb.length(); // 当前普通文本的位置
            sb.append(matcher.group(1));  // 高亮部分去掉 <em></em>，直接拼接
            int keywordEnd = sb.length();   // 高亮部分的结束位置
            // 记录高亮部分的位置信息
            spans.add(new HighlightSpan(keywordStart, keywordEnd));
            start = matcher.end();  // 更新开始位置
        }
        // 添加剩余的普通文本（如果有的话）
        if (start < value.length()) {
            sb.append(value, start, value.length());
        }
        // 创建 SpannableString 并将其应用到高亮部分
        SpannableString spannableString = new SpannableString(sb);
        // Each range gets its own ForegroundColorSpan instance, because setSpan with an object
        // already attached would move it instead of adding a second range.
        for (HighlightSpan span : spans) {
            spannableString.setSpan(
                new ForegroundColorSpan(color),  // 高亮颜色
                span.start,                      // 高亮部分的开始位置
                span.end,                        // 高亮部分的结束位置
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // 设置样式的作用范围
            );
        }
        return spannableString; // 返回高亮后的 SpannableString
    }
    // 用于存储高亮部分的信息
    public static class HighlightSpan {
        public int start;
        public int end;
        public HighlightSpan(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
