/*
 * Draws a vertical A–Z and "#" index and maps the finger's y to one entry. Touches,
 * setChooseLetter and onScrollIdle all write chooseIndex, and onDraw shows that entry dark and
 * bold. Touches also report each new entry to the listener, and lifting or cancelling the finger
 * clears the highlight.
 */
package com.velvitra.ellatia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velvitra.ellatia.utils.ScreenUtils;

public class SideBar extends View {

    /**
     * Shared by every instance. A–Z must stay at indices 0–25 in order with "#" last, because
     * setChooseLetter maps a letter by its offset from 'A' and sends non-letters to the last slot.
     */
    public static String[] letters = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };
    public Paint paint = new Paint();
    public boolean touching;
    /**
     * The row to highlight; -1 means none.
     */
    public int chooseIndex = -1;
    public OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int itemHeight = getHeight() / letters.length;
        int viewHeight = getHeight();
        int letterCount = letters.length;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                chooseIndex = -1;
                invalidate();
                break;
        }
        // While the finger is down, the letter under it is chosen and handed to the listener.
        if (touching && viewHeight > 0) {
            // Maps y in proportion to the full height, then clamps it. On a 540 px bar with 27
            // entries, y = 105 gives (int) 5.25 = 5, which is "F". A y above the top gives 0, and
            // one below the bottom gives 26, "#".
            int index = Math.max(0, Math.min(letterCount - 1, (int) (y / viewHeight * letterCount)));
            // The listener fires only when the row changes, so sliding within one row calls it
            // once. A touch on the row already set by setChooseLetter does not call it.
            if (index != chooseIndex) {
                chooseIndex = index;
                invalidate();
                if (listener != null) {
                    listener.onLetterChanged(letters[index], y);
                }
            }
        }

        // Super is never called and every action returns true, so this view keeps the whole
        // gesture and normal dispatch never reaches onTouchEvent.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        int gap = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            // Reset on each pass so the bold and color of the chosen row do not carry over to
            // later letters.
            paint.reset();
            paint.setAntiAlias(true);//抗锯齿

            paint.setTextSize(ScreenUtils.sp2px(getContext(), 11.0F));


            if (i == chooseIndex) {
                    paint.setColor(Color.parseColor("#FF1A1A1A"));
                    paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#FF757575"));
            }

            float stringWidth = paint.measureText(letters[i]);
            float positionX = width / 2.0F - stringWidth / 2;

            // gap is height / 27 in integer division, and the baseline sits at the bottom of row
            // i. For example, gap 20 puts "A" at y 20 and "#" at y 540.
            canvas.drawText(letters[i], positionX, gap * i + gap, paint);
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String letter, float y);
    }

    /**
     * The list stopped scrolling: the highlight goes, as when the finger leaves the bar.
     */
    public void onScrollIdle() {
        chooseIndex = -1;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 设置当前选中的首字母并对该字母进行加粗显示，非字母时选中“#”
     */
    public void setChooseLetter(String character) {
        if (TextUtils.isEmpty(character)) {
            return;
        }
        char targetLetter = Character.toUpperCase(character.charAt(0));
        if (targetLetter >= 'A' && targetLetter <= 'Z') {
            chooseIndex = targetLetter - 'A';
        } else {
            chooseIndex = letters.length - 1;
        }
        invalidate();
    }
}
