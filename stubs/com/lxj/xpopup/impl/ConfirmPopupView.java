// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: a centred popup with a
// title, a message and the buttons 取消 (dismiss) and 确定 (dismiss, then the confirm listener).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public CharSequence title;
    public CharSequence content;
    public OnConfirmListener confirmListener;
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_cancel;
    public TextView tv_confirm;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    protected void onCreate() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        tv_title = new TextView(getContext());
        tv_title.setText(title);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setGravity(Gravity.CENTER);
        tv_content = new TextView(getContext());
        tv_content.setText(content);
        tv_content.setTextColor(Color.DKGRAY);
        LinearLayout buttons = new LinearLayout(getContext());
        tv_cancel = new Button(getContext());
        tv_cancel.setText("取消");
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_confirm = new Button(getContext());
        tv_confirm.setText("确定");
        tv_confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        box.addView(tv_title);
        box.addView(tv_content);
        box.addView(buttons);
        ((android.view.ViewGroup) getChildAt(0)).addView(box);
    }
}
