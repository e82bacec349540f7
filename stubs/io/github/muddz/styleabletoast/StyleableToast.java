// Stand-in for StyleableToast (io.github.muddz.styleabletoast), which no registry serves: a toast
// whose text sits on a rounded background of the colours, size, place and length the builder sets.
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {

    private final Toast toast;

    private StyleableToast(Builder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(builder.text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(builder.textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        int padH = Math.round(16 * density);
        int padV = Math.round(10 * density);
        view.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius * density);
        view.setBackground(background);
        if (builder.iconStart != 0) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(builder.iconStart, 0, 0, 0);
            view.setCompoundDrawablePadding(Math.round(8 * density));
        }
        toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(builder.length);
        if (builder.gravity != 0) {
            toast.setGravity(builder.gravity, 0, 0);
        }
    }

    public void show() {
        toast.show();
    }

    public static class Builder {
        private final Context context;
        private String text = "";
        private int textColor = 0xFFFFFFFF;
        private float textSize = 14;
        private int backgroundColor = 0xFF323232;
        private int cornerRadius = 12;
        private int iconStart;
        private int gravity;
        private int length = Toast.LENGTH_SHORT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        /** In sp. */
        public Builder textSize(float size) {
            this.textSize = size;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** In dp. */
        public Builder cornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        /** A drawable shown before the text. */
        public Builder iconStart(int iconStart) {
            this.iconStart = iconStart;
            return this;
        }

        /** Where the toast shows (a Gravity value). */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** How long the toast shows (Toast.LENGTH_SHORT or LENGTH_LONG). */
        public Builder length(int length) {
            this.length = length;
            return this;
        }

        public StyleableToast build() {
            return new StyleableToast(this);
        }

        public void show() {
            build().show();
        }
    }
}
