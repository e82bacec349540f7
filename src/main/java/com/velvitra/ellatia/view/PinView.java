/*
 * Numeric code field, ITEM_COUNT digits at most, that reports the whole code to one listener once
 * it reaches full length. The constructor fixes the keyboard type and length cap, and
 * onTextChanged checks the length after each edit.
 */
package com.velvitra.ellatia.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for the SMS code: digits only, six at most; the complete listener gets the code when the
 * sixth digit is entered.
 */
public class PinView extends AppCompatEditText {
    public static final int ITEM_COUNT = 6;

    public interface OnCompleteListener {
        void onComplete(String code);
    }

    public OnCompleteListener onCompleteListener;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at ITEM_COUNT, so the check below only needs to test for
        // equality.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires again each time the length returns to six, for example after deleting the last
        // digit and retyping it.
        if (text.length() == ITEM_COUNT && onCompleteListener != null) {
            onCompleteListener.onComplete(text.toString());
        }
    }

    public void setItemBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }
}
