/*
 * Draws a filled rounded rectangle with an optional stroked border. Every constructor calls
 * initAttributes, which reads XML values (falling back to the field defaults) and builds
 * fillPaint, borderPaint and rect, so the setters can rely on those paints. Each setter updates
 * its field, copies the value into the matching paint when there is one, and invalidates. onDraw
 * reads cornerRadius and showBorder straight from the fields.
 */
package com.velvitra.ellatia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvitra.ellatia.R;

public class ViewRadiusBorder extends View {
    public Paint fillPaint;
    public Paint borderPaint;
    public RectF rect;

    // 默认属性值
    public int backgroundColor = 0xFFFFFFFF;
    public float cornerRadius = 0f;
    public float borderWidth = 0f;
    public int borderColor = 0xFF000000;
    public boolean showBorder = false;

    public ViewRadiusBorder(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ViewRadiusBorder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ViewRadiusBorder(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Declared final, so no subclass can override this call made from the constructors.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewRadiusBorder);
            backgroundColor = ta.getColor(R.styleable.ViewRadiusBorder_backgroundColor, backgroundColor);
            cornerRadius = ta.getDimension(R.styleable.ViewRadiusBorder_cornerRadius, cornerRadius);
            borderWidth = ta.getDimension(R.styleable.ViewRadiusBorder_borderWidth, borderWidth);
            borderColor = ta.getColor(R.styleable.ViewRadiusBorder_borderColor, borderColor);
            showBorder = ta.getBoolean(R.styleable.ViewRadiusBorder_showBorder, showBorder);
            // Released once all five values are read; the TypedArray must not be used after this.
            ta.recycle();
        }

        // 初始化背景画笔
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backgroundColor);

        // 初始化边框画笔
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);

        rect = new RectF();
    }

    /**
     * With borderWidth 4 on a 100×50 view, rect becomes (2, 2, 98, 48), so the 4 px stroke centred
     * on that edge ends exactly at the view bounds. The inset applies even when showBorder is
     * false, so a nonzero borderWidth still shrinks the fill.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算边框宽度的一半（防止边框被裁剪）
        float borderHalf = borderWidth / 2;

        // 设置绘制区域
        rect.set(borderHalf, borderHalf,
                getWidth() - borderHalf, getHeight() - borderHalf);

        // 绘制背景（总是显示）
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);

        // 仅在showBorder为true且borderWidth>0时绘制边框
        if (showBorder && borderWidth > 0) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    // 公开方法可用于代码设置属性
    @Override
    public void setBackgroundColor(int color) {
        // Overrides View's version without calling super, so the view's background drawable is
        // left as it is and the color only reaches fillPaint.
        backgroundColor = color;
        fillPaint.setColor(color);
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShowBorder(boolean show) {
        showBorder = show;
        invalidate();
    }
}
