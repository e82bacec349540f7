// Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background), which no registry
// serves: builds a shape drawable of one colour with rounded corners.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    private DrawableCreator() {}

    public static class Builder {
        private float cornersRadius;
        private Integer solidColor;

        /** In px. */
        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornersRadius);
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            return drawable;
        }
    }
}
