/*
 * Draws a rounded horizontal progress bar with a gradient fill and a white pill label. The label
 * holds an icon and a text, is centred on the end of the fill and is kept inside the view's width.
 * Progress is an integer percentage from 0 to 100, set directly or through a 500 ms animator that
 * writes each frame into progress and redraws. onDraw recomputes the label width from the current
 * text on every frame and stores it in textBoxWidth, which onMeasure reads in the at-most width
 * case.
 */
package com.velvitra.ellatia.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.ScreenUtils;

public class TaskProgressBarView extends View {
    public Paint bgPaint, progressPaint, textPaint, textBoxPaint;
    public String goldNum ;
    public int progress = 0;
    public final int maxProgress = 100;  // 最大进度为100
    public int barHeight = 20;  // 默认进度条高度
    public int padding = 15;  // 内边距
    public float textSize;  // 文本大小
    public int textBoxWidth = 120;  // 文字框宽度
    public Bitmap iconBitmap;  // 图标位图
    public int iconSize = 40;  // 图标大小
    public int iconTextGap = 10;  // 图标与文字之间的间隙
    public RectF bgRect, textRect;  // 背景矩形和文本矩形
    public LinearGradient gradient = null;  // 进度条渐变色
    /**
     * A fill width from a clamped progress is 0 or more and so never equals -1. The first draw,
     * and any draw after a reset by setIntColors, therefore builds a new gradient.
     */
    public float lastWidth = -1;  // 存储上一次的 progressWidth

    public ValueAnimator progressAnimator;  // 动画

    public int[] colors = {Color.parseColor("#708EF7"), Color.parseColor("#8AE2FF"), Color.parseColor("#FFD070")};


    public TaskProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    /**
     * Takes the taller of the icon or the bar, plus padding above and below. For example, icon 30,
     * bar 20 and padding 15 give max(60, 50) = 60.
     */
    private int getDesiredHeight() {
        // 计算所需的总高度
        return Math.max(iconSize + 2 * padding, barHeight + 2 * padding);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TaskProgressBarView);
        // Dimensions from XML attributes are read in pixels, with dimension resources as
        // fallbacks. barHeight is truncated to an int.
        barHeight = (int) typedArray.getDimension(R.styleable.TaskProgressBarView_barHeight, context.getResources().getDimension(R.dimen.task_bar_height));  // 默认进度条高度
        textSize = typedArray.getDimension(R.styleable.TaskProgressBarView_textSize, context.getResources().getDimension(R.dimen.task_text_size));  // 默认文本大小
        typedArray.recycle();

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#125863CB"));  // 默认背景颜色
        bgPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);  // 文字颜色
        textPaint.setTextSize(textSize);  // 设置文字大小
        textPaint.setTextAlign(Paint.Align.CENTER);  // 文字居中

        textBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBoxPaint.setColor(Color.WHITE);  // 文字框背景颜色
        textBoxPaint.setStyle(Paint.Style.FILL);

        // 加载小图标
        iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_task_gold);
        // Replaces the field default of 40 with 10 dp in pixels. The bitmap is drawn at its
        // decoded size, so this value only positions the icon and the text.
        iconSize = ScreenUtils.dpToPx(getContext(), 10);  // 设置图标大小

        // 初始化矩形
        bgRect = new RectF();
        textRect = new RectF();
    }

    public final void updateProgress(ValueAnimator animation) {
        // An ofInt animator yields Integer values, which are unboxed here.
        progress = (int) animation.getAnimatedValue();
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // 绘制背景进度条
        int top = height / 2 - barHeight / 2;
        int bottom = height / 2 + barHeight / 2;
        bgRect.set(0, top, width, bottom);
        // A corner radius of half the bar height gives fully rounded ends.
        canvas.drawRoundRect(bgRect, barHeight / 2f, barHeight / 2f, bgPaint);

        // 绘制进度条
        float progressWidth = (progress / (float) maxProgress) * width;

        // 仅当 progressWidth 变化时，才重新创建渐变
        if (progressWidth != lastWidth) {
            // The positions are null, so the colours are spread evenly from 0 to the end of the
            // fill; three colours sit at 0, half and the full fill width. CLAMP repeats the edge
            // colour beyond that range.
            gradient = new LinearGradient(
                    0, 0, progressWidth, 0,
                    colors,
                    null,
                    Shader.TileMode.CLAMP
            );
            // The gradient is cached by width, so a new colours array appears only after lastWidth
            // is reset, as setIntColors does.
            lastWidth = progressWidth;
        }

        progressPaint.setShader(gradient);  // 应用渐变
        // The fill width is progress/100 of the view width; for example, 40 on a 500 px view gives
        // 200 px. The same rect is reused for the fill.
        bgRect.set(0, top, progressWidth, bottom);
        canvas.drawRoundRect(bgRect, barHeight / 2f, barHeight / 2f, progressPaint);

        // 文字
        int textWidth =(int) textPaint.measureText(goldNum);

        // 区域长度
        textBoxWidth = iconSize + iconTextGap + textWidth + padding * 2;

        // 绘制文字区域
        float textBoxStartX = progressWidth - textBoxWidth / 2f;
        // The box is centred on the end of the fill and reaches padding above and below the bar.
        // With a fill end of 200 and a box width of 110, it spans 145 to 255.
        textRect.set(textBoxStartX, top - padding, textBoxStartX + textBoxWidth, bottom + padding);  // 包含padding

        // 检查是否超出进度条的范围
        float adjustedLeft = textRect.left;
        float adjustedRight = textRect.right;

        // adjustedLeft is reused as a horizontal shift. At progress 0 the box spans -55 to 55, so
        // it shifts by 55 to start at 0. A right edge of 530 on a 500 px view shifts it by -30.
        if (adjustedLeft < 0) {
            // 如果文字框的左边缘超出了进度条的左边，移动整个文字框
            adjustedLeft = -textRect.left;
        } else if (adjustedRight > width) {
            // 如果文字框的右边缘超出了进度条的右边，移动整个文字框
            adjustedLeft = width - adjustedRight;
        } else {
            // 如果文字框的范围没有超出进度条的左右边界，保持原位置
            adjustedLeft = 0;
        }

        // 更新文字框的位置
        textRect.offset(adjustedLeft, 0);

        // 绘制文字框背景
        canvas.drawRoundRect(textRect, 100f, 100f, textBoxPaint);

        // 绘制小图标
        float iconTop = textRect.centerY() - iconSize / 2f;  // 垂直居中图标

        if (iconBitmap != null) {
            // The icon starts padding inside the box's left edge, and the text follows after
            // iconSize and iconTextGap.
            canvas.drawBitmap(iconBitmap, textRect.left + padding, iconTop, null);
        }


        // 绘制文字
        float textX = textRect.left + padding + iconSize + iconTextGap + textWidth / 2f;  // 横向居中文字
        // Subtracting half of descent plus ascent centres the glyphs on the box's centre line,
        // since ascent is negative.
        float textY = textRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;  // 垂直居中文字
        // goldNum is measured and drawn on every frame, so setGoldNum must be given non-null text
        // before the view first draws.
        canvas.drawText(goldNum, textX, textY, textPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽度进行对应处理
        int desiredWidth = (int) (widthSize * (((float)progress) / 100f));
        // desiredWidth is the fill's share of the offered width; for example, 40 percent of 500
        // gives 200. AT_MOST widens it to at least textBoxWidth, which stays 120 until the first
        // draw sets it. The height chosen in this first call is replaced by the height branch
        // below, which uses getDesiredHeight unless the height is exact.
        if (widthMode == MeasureSpec.EXACTLY) {
            // 如果是精确模式，则使用指定的宽度
            setMeasuredDimension(widthSize, heightSize);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // 如果是最大模式，则取进度宽度与文字框宽度中的较大值
            setMeasuredDimension(Math.max(desiredWidth,textBoxWidth), heightSize);
        } else {
            // 没有任何限制，使用推荐宽度
            setMeasuredDimension(desiredWidth, heightSize);
        }

        // 高度进行对应处理
        if (heightMode == MeasureSpec.EXACTLY) {
            // 如果是精确模式，则使用指定的高度
            setMeasuredDimension(getMeasuredWidth(), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // 如果是最大模式，则使用推荐高度
            setMeasuredDimension(getMeasuredWidth(), getDesiredHeight());
        } else {
            // 没有任何限制，使用推荐高度
            setMeasuredDimension(getMeasuredWidth(), getDesiredHeight());
        }
    }


    /**
     * Only stores the text and requests no redraw or remeasure, so a new value appears on the next
     * draw.
     */
    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    // 设置动态颜色
    public void setIntColors(int[] color) {
        // Resetting lastWidth makes onDraw rebuild the gradient with the new colours even when the
        // fill width has not changed.
        this.colors = color;
        lastWidth = -1;
        invalidate();
    }

    public void setProgress(int progress) {
        // 这里的progress是一个百分比，范围是 0 到 100
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();  // 刷新视图
    }

    // 设置进度并开始动画
    public void setProgressAnim(int progress) {
        // 确保 newProgress 在 0 到 100 的范围内
        int clampedProgress = Math.max(0, Math.min(progress, 100));

        // Cancelling leaves progress at the last animated frame. The new animation starts from
        // that value, so rapid calls continue from where the bar is instead of jumping.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();  // 取消之前的动画
        }

        // 动画从当前进度到目标进度
        progressAnimator = ValueAnimator.ofInt(this.progress, clampedProgress);
        // Runs for 500 ms on a decelerating curve. Each frame calls updateProgress, which stores
        // the value and invalidates.
        progressAnimator.setDuration(500);  // 设置动画时长（毫秒）
        progressAnimator.setInterpolator(new DecelerateInterpolator());  // 设置插值器
        progressAnimator.addUpdateListener(animation -> updateProgress(animation));
        progressAnimator.start();
    }

}
