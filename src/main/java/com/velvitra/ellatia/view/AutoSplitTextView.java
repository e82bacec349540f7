/*
 * Draws a TextView's text itself so that each line the layout broke to fit, except the last, is
 * stretched to the full view width. onDraw walks the lines from getLayout() and uses isWrapped to
 * choose for each one. drawLine draws a line at natural spacing, and drawJustifiedLine spreads its
 * characters with an even gap. onDraw resets the shared fields lineY, textPaint and viewWidth
 * before the loop, and the draw helpers read them.
 */
package com.velvitra.ellatia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class AutoSplitTextView extends TextView {

    /**
     * Baseline y of the line being drawn. onDraw resets and advances it, and drawJustifiedLine
     * reads it instead of taking a y argument.
     */
    public int lineY = 0;
    public TextPaint textPaint;
    /**
     * Width to justify to, taken from getMeasuredWidth() at the start of each onDraw.
     */
    public int viewWidth;

    public AutoSplitTextView(Context context) {
        super(context);
        initPaint();
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Draws text[start, end) one character at a time, with an equal extra gap between characters
     * so the last one ends at viewWidth. line must hold the same range as a String. textWidth is
     * recomputed before use, so the value passed in is not read.
     */
    public final void drawJustifiedLine(Canvas canvas, CharSequence text, int start, int end, String line, float textWidth) {
        float x = 0;

        boolean hasIndent = false;

        if (existIndent(line)) {
            hasIndent = true;
        }

        // A two-space indent is drawn at natural width and left out of the stretching. start moves
        // past it so the loop below does not draw it again.
        if (hasIndent) {
            canvas.drawText("  ", x, lineY, textPaint);
            x += Layout.getDesiredWidth("  ", textPaint);
            line = line.substring(2);
            start = start + 2;
        }

        String visibleText = line.replace("\n", "");

        // With one or zero visible characters there is no gap to divide by, so the line is drawn
        // as is.
        if (visibleText.length() <= 1) {
            drawLine(canvas, text, start, end, x, lineY);
            return;
        }

        // Styled text is measured per character with that character's spans applied, because spans
        // can change widths that the base paint would miss. Newlines are skipped because they are
        // not drawn.
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            textWidth = 0;

            for (int j = start; j < end; j++) {
                char symbol = text.charAt(j);
                if (symbol == '\n') {
                    continue;
                }
                TextPaint symbolPaint = new TextPaint(textPaint);
                CharacterStyle[] styles = spanned.getSpans(j, j + 1, CharacterStyle.class);
                for (CharacterStyle style : styles) {
                    style.updateDrawState(symbolPaint);
                }
                textWidth += symbolPaint.measureText(String.valueOf(symbol));
            }
        } else {
            textWidth = Layout.getDesiredWidth(visibleText, textPaint);
        }
        // Leftover width is split over the gaps between visible characters. For example, viewWidth
        // 100, x 0, textWidth 80 and 5 visible characters give a gap of (100 - 0 - 80) / 4 = 5.
        float gap = (viewWidth - x - textWidth) / (visibleText.length() - 1);

        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                continue;
            }
            // A fresh copy for each character keeps span changes out of textPaint and the next
            // character.
            TextPaint charPaint = new TextPaint(textPaint);

            if (text instanceof Spanned) {
                CharacterStyle[] styles = ((Spanned) text).getSpans(i, i + 1, CharacterStyle.class);
                for (CharacterStyle style : styles) {
                    style.updateDrawState(charPaint);
                }
            }

            String s = String.valueOf(c);
            float width = charPaint.measureText(s);
            canvas.drawText(s, x, lineY, charPaint);
            x += width + gap;
        }
    }

    /**
     * Styled text is drawn character by character with each character's spans, starting at x.
     * Plain text is drawn in one call.
     */
    public final void drawLine(Canvas canvas, CharSequence text, int start, int end, float x, float lineY) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (int j = start; j < end; j++) {
                char symbol = text.charAt(j);
                TextPaint symbolPaint = new TextPaint(textPaint);
                CharacterStyle[] styles = spanned.getSpans(j, j + 1, CharacterStyle.class);
                for (CharacterStyle style : styles) {
                    style.updateDrawState(symbolPaint);
                }
                String s = String.valueOf(symbol);
                canvas.drawText(s, x, lineY, symbolPaint);
                x += symbolPaint.measureText(String.valueOf(symbol));
            }
        } else {
            String lineString = text.subSequence(start, end).toString();
            canvas.drawText(lineString, x, lineY, textPaint);
        }
    }

    /**
     * Points textPaint at the view's own paint and syncs its colour and drawable state. onDraw
     * calls this again so changes made after construction are used.
     */
    public final void initPaint() {
        textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
    }

    /**
     * 本行是否有缩进
     */
    public final boolean existIndent(String s) {
        // Needs at least four characters, so at least two follow the two spaces.
        if (s.length() > 3 && s.charAt(0) == ' ' && s.charAt(1) == ' ') {
            return true;
        }
        return false;
    }

    /**
     * 本行是否自动换行
     */
    public final boolean isWrapped(String s) {
        if (s.length() == 0) {
            return false;
        }
        // A line ending in '\n' ends a paragraph. Any other line was broken by the layout, and an
        // empty line counts as not wrapped.
        return s.charAt(s.length() - 1) != '\n';
    }

    @Override
    public void onDraw(Canvas canvas) {
        lineY = 0;
        initPaint();
        viewWidth = getMeasuredWidth();
        // The first baseline sits one text size below the top.
        lineY += getTextSize();

        CharSequence text = getText();
        if (null == text) {
            return;
        }
        // Paragraph ends and the final line are drawn at natural spacing. Every other wrapped line
        // is justified.
        Layout layout = getLayout();
        int totalLine = layout.getLineCount();
        String line;
        for (int i = 0; i < totalLine; i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            line = text.subSequence(start, end).toString();
            if (!isWrapped(line)) {
                // 如果当前行是换行,则直接画
                drawLine(canvas, text, start, end, 0, lineY);
            } else {
                if (i == totalLine - 1) {
                    // 最后一行，若是自动换行则从左往右画
                    drawLine(canvas, text, start, end, 0, lineY);
                } else {
                    // 除最后一行外的其他自动换行行, 则分散开画
                    drawJustifiedLine(canvas, text, start, end, line,
                            Layout.getDesiredWidth(text, start, end, textPaint));
                }
            }
            // Baselines are spaced by getLineHeight() rather than by the layout's own line
            // positions.
            lineY += getLineHeight();
        }
    }
}
