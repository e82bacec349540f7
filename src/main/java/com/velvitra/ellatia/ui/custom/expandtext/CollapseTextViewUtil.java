/*
 * Shows foldText cut to collapsedLineCount lines with an ellipsis and a colored toggle label, and
 * on a view click lays it out again at maxLineCount or back. applyCollapse measures with
 * StaticLayout at availableWidth and drops characters until the text plus its suffix fits the line
 * budget. It then hands the result to buildTextWithToggle, which appends the label, an optional
 * arrow icon and the optional highlight. foldText and availableWidth are shared state: setFoldText
 * supplies both, and applyCollapse does nothing until both are set, while textFullyShown turns the
 * click into an analytics-only event.
 */
package com.velvitra.ellatia.ui.custom.expandtext;

import lorrenia.CenteredImageSpan;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CollapseTextViewUtil extends AppCompatTextView {
    /**
     * applyCollapse rewrites this field in place: it trims it, may append a newline, and in the
     * expanded branch drops characters and pads spaces, so after a pass it can differ from the
     * string given to setFoldText.
     */
    public String foldText; // 原始文本
    public int collapsedLineCount; // 收起时的行数
    public int maxLineCount; // 最大行数（展开后的最大行数）
    public boolean expanded; // 是否展开
    public boolean showArrowIcon; // 是否显示箭头图标
    public int linkColor; // 链接文本颜色
    /**
     * Set only from getWidth() in setFoldText's posted task; while it is 0 or less applyCollapse
     * returns at once.
     */
    public int availableWidth = 0; // 可用宽度
    public int collapseIconId; // 收起时的图标资源 ID
    public int expandIconId; // 展开时的图标资源 ID
    public boolean textFullyShown = false; // 用于记录文本是否完全显示
    public int highlightStart, highlightEnd; // 高亮区间，结束位置大于 0 时生效

    /**
     * Skips initAttributes, so no click listener or movement method is set and the icon,
     * line-count and color fields keep their Java defaults of 0 or false.
     */
    public CollapseTextViewUtil(@NonNull Context context) {
        super(context);
    }

    public CollapseTextViewUtil(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CollapseTextViewUtil(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final SpannableStringBuilder buildTextWithToggle(String text, boolean isExpanded) {
        // R.string.F is used when expanded and R.string.E when collapsed; with the icon on, two
        // trailing spaces are added so the icon span below can cover the last one.
        String toggleText = getResources().getString(isExpanded ? R.string.F : R.string.E);
        if (showArrowIcon) {
            toggleText = toggleText + "  "; // 为图标预留空间
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.append(toggleText);

        // 添加点击事件
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The span's own click only reports to analytics; expanding and collapsing happen
                // in the view's OnClickListener set in initAttributes.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去除下划线
            }
        }, ssb.length() - toggleText.length(), ssb.length(), 0);

        // 设置颜色
        ssb.setSpan(new ForegroundColorSpan(linkColor),
                ssb.length() - toggleText.length(),
                ssb.length(),
                0);

        // 添加图标
        if (showArrowIcon) {
            // 判断显示展开还是收起的图标
            int iconId = isExpanded ? expandIconId : collapseIconId;

            // 创建图标的 ImageSpan
            CenteredImageSpan iconSpan = new CenteredImageSpan(getContext(), iconId);
            // The icon covers only the final character, the second reserved space, so the label
            // text itself stays visible.
            ssb.setSpan(iconSpan, ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Highlight offsets index the whole built string; setSpan throws IndexOutOfBoundsException
        // if highlightEnd exceeds its length.
        if (highlightEnd > 0) {
            return highlightRange(highlightStart, highlightEnd, ssb);
        }
        return ssb;
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // 从 XML 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollapseTextViewUtil);
        collapseIconId = typedArray.getResourceId(R.styleable.CollapseTextViewUtil_collapse_icon, R.mipmap.L);
        expandIconId = typedArray.getResourceId(R.styleable.CollapseTextViewUtil_expand_icon, R.mipmap.M);
        showArrowIcon = typedArray.getBoolean(R.styleable.CollapseTextViewUtil_show_icon, false);
        foldText = typedArray.getString(R.styleable.CollapseTextViewUtil_fold_text);
        collapsedLineCount = typedArray.getInteger(R.styleable.CollapseTextViewUtil_collapsed_line_count, 2);
        maxLineCount = typedArray.getInteger(R.styleable.CollapseTextViewUtil_collapse_max_line_count, 10);
        linkColor = typedArray.getColor(R.styleable.CollapseTextViewUtil_linkColor, getResources().getColor(R.color.i0));
        typedArray.recycle();
        // LinkMovementMethod lets the ClickableSpan receive touches on the label.
        setMovementMethod(LinkMovementMethod.getInstance());

        // availableWidth is still 0 during construction, so this call returns at the early check;
        // the first real layout comes from setFoldText.
        applyCollapse(collapsedLineCount, false);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // setFoldText clears textFullyShown for each new text. While the text fits,
                // clicks are only reported to analytics.
                if (textFullyShown) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return; // 文本完全显示，不执行任何操作
                }

                if (expanded) {
                    // 当前展开，恢复到收起状态
                    applyCollapse(collapsedLineCount, false);
                } else {
                    // 当前收起，展开到最大行数
                    applyCollapse(maxLineCount, true);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public final void applyCollapse(int lineCount, boolean isExpanded) {
        if (TextUtils.isEmpty(foldText) || availableWidth <= 0) {
            return;
        }

        // 更新展开状态
        expanded = isExpanded;

        // Trimming also strips the newline an earlier expanded pass appended, so repeated toggles
        // do not pile up newlines.
        foldText = foldText.trim();

        if (isExpanded) {
            // The trailing newline counts as an extra line in the layout below, giving the
            // expanded label room after the text.
            foldText = foldText + "\n";
        }

        StaticLayout layout = new StaticLayout(foldText,
                getPaint(),
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false);

        int actualLineCount = layout.getLineCount();

        if (actualLineCount > lineCount) {
            // 文本超过指定行数，进行截断
            int textLengthToTruncate = layout.getLineStart(lineCount);
            String truncatedText = foldText.substring(0, textLengthToTruncate - 3);
            boolean needCheck = true;

            // Drops one character per pass until text, ellipsis, three spaces and the collapsed
            // label fit in lineCount lines; the collapsed label is measured even when isExpanded
            // is true.
            while (needCheck) {
                // 检查截断后的文本行数
                StaticLayout subLayout = new StaticLayout(truncatedText + "..." + "   " + getResources().getString(R.string.E),
                        getPaint(),
                        availableWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0f,
                        0.0f,
                        false);

                if (subLayout.getLineCount() > lineCount) {
                    // 截断后文本超过 maxLine，继续缩短
                    truncatedText = truncatedText.substring(0, truncatedText.length() - 1);
                } else {
                    needCheck = false; // 截断成功
                }
            }

            // With the icon on, one more character goes to offset the two spaces
            // buildTextWithToggle adds for it.
            if (showArrowIcon) {
                truncatedText = truncatedText.substring(0, truncatedText.length() - 1);
                truncatedText = truncatedText + "..." + "   ";
            } else {
                truncatedText = truncatedText + "...";
                truncatedText = truncatedText + "   ";
            }

            setText(buildTextWithToggle(truncatedText, isExpanded));
        } else if (lineCount == maxLineCount) {
            // 展开到最大行数
            int displayLineCount = (layout.getLineCount() < maxLineCount) ? layout.getLineCount() : lineCount;

            // 检查展开后是否超过最大行数
            boolean needCheck = true;
            // Shortens foldText itself, one trailing character per pass, until it plus a space and
            // the expanded label fits that line count.
            while (needCheck) {
                StaticLayout expandedLayout = new StaticLayout(foldText + " " + getResources().getString(R.string.F),
                        getPaint(),
                        availableWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0f,
                        0.0f,
                        false);

                if (expandedLayout.getLineCount() > displayLineCount) {
                    foldText = foldText.substring(0, foldText.length() - 1);
                } else {
                    needCheck = false;
                }
            }

            boolean padding = true;
            // Appends spaces while text, a space and the label still fit, stopping at the first
            // length that would need another line, so the label, added later without that space,
            // lands at the end of the last line.
            while (padding) {
                StaticLayout expandedLayout = new StaticLayout(foldText + " " + getResources().getString(R.string.F),
                        getPaint(),
                        availableWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0f,
                        0.0f,
                        false);

                if (expandedLayout.getLineCount() <= displayLineCount) {
                    foldText = foldText + " ";
                } else {
                    padding = false;
                }
            }

            // 为图标腾出空间
            if (showArrowIcon) {
                // Removes four trailing characters to make room for the two spaces and the icon
                // that buildTextWithToggle adds.
                foldText = foldText.substring(0, foldText.length() - 4);
            }

            setText(buildTextWithToggle(foldText, isExpanded));
        } else {
            // 文本未超过指定行数，标记为完全显示
            textFullyShown = true;
            if (highlightEnd > 0) {
                setText(highlightRange(highlightStart, highlightEnd, new SpannableStringBuilder(foldText)));
            } else {
                setText(foldText);
            }
        }
    }

    /**
     * Clearing textFullyShown lets the new text be toggled again; while the width is unknown the
     * layout is posted to the view's queue, which reads getWidth() there, and if that is still 0
     * the text is left unset.
     */
    public void setFoldText(String foldText) {
        this.foldText = foldText;
        textFullyShown = false;
        if (availableWidth > 0) {
            applyCollapse(collapsedLineCount, false);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    availableWidth = getWidth();
                    applyCollapse(collapsedLineCount, false);
                }
            });
        }
    }

    /**
     * Colors the range from start up to end white on the given builder and returns that same
     * builder.
     */
    public final SpannableStringBuilder highlightRange(int start, int end, SpannableStringBuilder builder) {
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public interface OnExpandListener {}

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnExpandListener(OnExpandListener listener) {}
}
