/*
 * Phone field that keeps its text as digits grouped 3-4-4 with spaces. Every edit is reformatted
 * in onTextChanged, and getPhoneCode strips the spaces back out.
 */
package com.velvitra.ellatia.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the number as "138 1234 5678"; getPhoneCode() gives the digits
 * without the separators.
 */
public class SeparatorPhoneEditView extends AppCompatEditText {

    public SeparatorPhoneEditView(Context context) {
        this(context, null);
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // Thirteen characters fit eleven digits plus the two separators.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String digits = text.toString().replaceAll("\\D", "");
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the fourth and eighth digit, so "13812345678" becomes "138 1234
            // 5678".
            if (i == 3 || i == 7) {
                shown.append(' ');
            }
            shown.append(digits.charAt(i));
        }
        // The replace below calls onTextChanged again, and that second pass finds the text already
        // formatted and stops here.
        if (getText() != null && !shown.toString().equals(text.toString())) {
            getText().replace(0, getText().length(), shown);
        }
    }

    public String getPhoneCode() {
        return getText() == null ? "" : getText().toString().replaceAll("\\D", "");
    }
}
