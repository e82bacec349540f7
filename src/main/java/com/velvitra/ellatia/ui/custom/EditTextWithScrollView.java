/*
 * Keeps an enclosing scrolling parent from taking over touch gestures that begin inside this edit
 * text, so it can scroll its own content while nested in a scroll view.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {
    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Delegates unchanged, so measurement is the same as the base edit text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * 解决ScrollView中嵌套EditText,导致正常滚动与EditText滚动回冲突
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and move are handled; other actions fall through to the normal touch handling
        // below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Still delegates, so cursor placement, selection and internal scrolling keep working.
        return super.onTouchEvent(event);
    }
}
