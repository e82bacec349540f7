/*
 * Paints a TextView's text with a horizontal LinearGradient that spans just the measured text, or
 * removes it. applyGradient places the gradient's start from the view's horizontal gravity and
 * padding; clearGradient drops the shader. Both invalidate so the change is drawn.
 */
package com.velvitra.ellatia.utils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.Gravity;
import android.widget.TextView;

public class TextGradientUtils {

    /**
     * 清除 TextView 的渐变效果
     */
    public static void clearGradient(TextView textView) {
        textView.getPaint().setShader(null);
        textView.invalidate();
    }

        /**
         * 应用渐变到 TextView
         */
        public static void applyGradient(TextView textView, int[] colors, float[] positions) {
            // Measures the whole text as one line; getWidth is 0 before layout, so the placement
            // is only meaningful after the view is laid out.
            float width = textView.getPaint().measureText(textView.getText().toString());
            int textViewWidth = textView.getWidth();
            float startX = textView.getPaddingLeft(); // 获取左内边距

            // 判断对齐方式
            if ((textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                // 计算居中时的起点
                startX = (textViewWidth - width) / 2;
            } else if ((textView.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END) {
                // 计算右对齐时的起点（考虑右内边距）
                startX = textViewWidth - width - textView.getPaddingRight();
            }

            // 创建线性渐变
            LinearGradient linearGradient = new LinearGradient(
                    startX,
                    0,
                    startX + width,
                    0,
                    colors,
                    positions,
                    Shader.TileMode.CLAMP
            );
            // With CLAMP, pixels outside startX to startX + width take the edge colors.
            textView.getPaint().setShader(linearGradient);
            textView.invalidate();
        }

}
