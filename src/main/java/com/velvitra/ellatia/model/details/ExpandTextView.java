package com.velvitra.ellatia.model.details;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Shows a text in a TextView cut to maxLine lines, ending in "…" and the expand word in its own
 * colour; a tap on the view then shows the whole text. The width is the screen's less the margin
 * on each side.
 */
public class ExpandTextView {

    private final Context context;
    private int maxLine = 3;
    private int marginPx;
    private String colorStr = "#FFFFFFFF";
    private String expandStr = "";

    public ExpandTextView(Context context) {
        this.context = context;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /** marginRes: a dimension resource, applied on both sides. */
    public void setMargin(int marginRes) {
        this.marginPx = context.getResources().getDimensionPixelSize(marginRes);
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }

    public ExpandTextView setExpandStr(String expandStr) {
        this.expandStr = expandStr;
        return this;
    }

    public void show(TextView textView, String text) {
        if (text == null) {
            text = "";
        }
        int width = context.getResources().getDisplayMetrics().widthPixels - 2 * marginPx;
        if (width <= 0) {
            textView.setText(text);
            return;
        }
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxLine) {
            textView.setText(text);
            return;
        }
        String suffix = "…" + expandStr;
        int end = layout.getLineEnd(maxLine - 1);
        float suffixWidth = textView.getPaint().measureText(suffix);
        // Shortens the last shown line until the suffix fits on it.
        int lineStart = layout.getLineStart(maxLine - 1);
        while (end > lineStart
                && textView.getPaint().measureText(text, lineStart, end) + suffixWidth > width) {
            end--;
        }
        SpannableStringBuilder cut = new SpannableStringBuilder(TextUtils.substring(text, 0, end));
        cut.append("…");
        int start = cut.length();
        cut.append(expandStr);
        cut.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), start, cut.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(cut);
        final String full = text;
        textView.setOnClickListener(v -> {
            textView.setText(full);
            textView.setOnClickListener(null);
        });
    }
}
