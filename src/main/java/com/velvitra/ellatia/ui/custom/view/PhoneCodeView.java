/*
 * Collects up to four entries typed into a single EditText and shows them one per TextView slot
 * with an underline beneath each. Every text change is moved into the codes list and the field is
 * cleared, while a delete key press removes the last entry. Each change runs refreshDigits, which
 * rewrites the slots and underlines and then reports to the listener whether all four entries are
 * present. The constructors run init so the views and listeners exist before any refresh can
 * happen.
 */
package com.velvitra.ellatia.ui.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvitra.ellatia.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneCodeView extends RelativeLayout {

    public Context context;
    public EditText input;

    public TextView digit1, digit2, digit3, digit4;
    public View line1, line2, line3, line4;

    /**
     * Accepted entries in typing order; its size runs from 0 to 4 and decides which slots show
     * text, which underline is marked and which listener method fires.
     */
    public List<String> codes = new ArrayList<>();

    public InputMethodManager inputMethodManager;

    public PhoneCodeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The layout is inflated with this view as parent, and the child views are found before the
     * listeners are attached, because the listeners read input and the refresh writes to the digit
     * and line views.
     */
    public final void init() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        View layoutContent = LayoutInflater.from(context).inflate(R.layout.g4, this);

        // 控件实例化
        bindViews(layoutContent);

        bindListeners();
    }

    public final void bindViews(View layoutContent) {
        digit1 = layoutContent.findViewById(R.id.dh);
        digit2 = layoutContent.findViewById(R.id.eh);
        digit3 = layoutContent.findViewById(R.id.fh);
        digit4 = layoutContent.findViewById(R.id.gh);
        input = layoutContent.findViewById(R.id.D2);
        line1 = layoutContent.findViewById(R.id.oj);
        line2 = layoutContent.findViewById(R.id.pj);
        line3 = layoutContent.findViewById(R.id.qj);
        line4 = layoutContent.findViewById(R.id.rj);
    }

    public final void bindListeners() {
        // 监听输入
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field below fires this watcher again with empty text, and that
                // nested call stops here, so no blank entry is added.
                if (s == null || s.length() <= 0) return;
                input.setText("");
                // Once four entries are held, further typing is dropped, though the field is still
                // cleared.
                if (codes.size() < 4) {
                    codes.add(s.toString());
                    refreshDigits();
                }
            }
        });

        // 监听删除
        input.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of DEL is handled, so one press removes one entry; with an
            // empty list false is returned and the EditText handles the key as usual.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    refreshDigits();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Joins the entries in order, giving "" when none are held.
     */
    public String getPhoneCode() {
        StringBuilder sb = new StringBuilder();
        for (String code : codes) {
            sb.append(code);
        }
        return sb.toString();
    }

    /**
     * All four underlines are reset first, then the one at the next slot to fill is marked; with
     * two entries line3 is marked, and with three or four the fourth stays marked.
     */
    public final void updateUnderlines() {
        int normalColor = Color.parseColor("#E7E7E7");
        int activeColor = Color.parseColor("#E7E7E7");

        line1.setBackgroundColor(normalColor);
        line2.setBackgroundColor(normalColor);
        line3.setBackgroundColor(normalColor);
        line4.setBackgroundColor(normalColor);

        if (codes.size() == 0) line1.setBackgroundColor(activeColor);
        if (codes.size() == 1) line2.setBackgroundColor(activeColor);
        if (codes.size() == 2) line3.setBackgroundColor(activeColor);
        if (codes.size() >= 3) line4.setBackgroundColor(activeColor);
    }

    /**
     * Slots beyond the list size are set to "", so deleting an entry blanks its slot again.
     */
    public final void refreshDigits() {
        String d1 = codes.size() >= 1 ? codes.get(0) : "";
        String d2 = codes.size() >= 2 ? codes.get(1) : "";
        String d3 = codes.size() >= 3 ? codes.get(2) : "";
        String d4 = codes.size() >= 4 ? codes.get(3) : "";

        digit1.setText(d1);
        digit2.setText(d2);
        digit3.setText(d3);
        digit4.setText(d4);

        updateUnderlines();

        notifyListener();
    }

    /**
     * Runs after every change, so going from four entries back to three calls onIncomplete; with
     * no listener set nothing is reported.
     */
    public final void notifyListener() {
        if (inputListener == null) return;
        if (codes.size() == 4) {
            inputListener.onComplete(getPhoneCode());
        } else {
            inputListener.onIncomplete();
        }
    }


    public OnInputListener inputListener;

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface OnInputListener {
        void onComplete(String phoneCode);

        void onIncomplete();
    }

}
