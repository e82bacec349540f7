/*
 * Shows a text cut to a set number of lines with a trailing ellipsis and a toggle label, and grows
 * or shrinks it when the view is clicked. Text arrives through setFoldText, which waits for layout
 * via post to read the widths and then calls updateText; updateText lays the text out with a
 * StaticLayout at viewWidth and either truncates it to leave room for the toggle or shows it in
 * full. A click saves the current height, re-renders with expandedLines and animates the height
 * up, or animates back down to the saved height and re-renders collapsed when the animation ends.
 * The expanded flag, collapsedHeight and both widths are state shared by these steps.
 */
package xyz.doikki.videoplayer.ui.custom.expandtext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import xyz.doikki.videoplayer.R;

/**
 * 文字展开、收起功能的控件
 */
public class CollapseTextViewUtil extends FrameLayout {

    /**
     * 是否是完整文本，是的话，则不显示展开 / 收起控件
     */
    public boolean isFullText = false;

    /**
     * 内容文本控件与展开 / 收起控件
     */
    public TextView contentView, toggleView;
    /**
     * When true, the toggle gets the expand or collapse drawable on its right side; read from
     * attributes with a default of false.
     */
    public boolean showIcon;

    /**
     * toggleView的宽度
     * */
    public int toggleWidth = 0;

    /**
     * 文本显示区域的宽度
     * */
    public int viewWidth = 0;

    /**
     * 原始文本
     */
    public String text;
    /**
     * 折叠状态时显示的行数
     */
    public int collapsedLines;
    /**
     * 展开状态时显示的行数
     */
    public int expandedLines;
    /**
     * 展开图标
     */
    public int expandIconRes;
    /**
     * 收起图标
     */
    public int collapseIconRes;
    /**
     * 文本字体颜色
     */
    public int textColor;
    /**
     * 文本变色的起始索引位置
     */
    public int spanStart;
    /**
     * 文本变色的结束索引位置
     */
    public int spanEnd;

    /**
     * 文字是否展开
     */
    public boolean expanded;

    /**
     * 展开前内容的高度，收起时恢复到该高度
     */
    public int collapsedHeight = 0;

    /**
     * 展开 / 收起监听
     */
    public OnExpandListener expandListener;

    /**
     * Each constructor reads attributes and inflates the children; with a null AttributeSet every
     * value falls back to the defaults in initAttributes.
     */
    public CollapseTextViewUtil(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CollapseTextViewUtil(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);  // 统一初始化属性
    }

    public CollapseTextViewUtil(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Pins contentView to the given height, then animates it down to collapsedHeight over 100 ms.
     * The text is re-rendered with collapsedLines only when the animation ends, so the longer text
     * stays visible while the view shrinks.
     */
    public final void animateCollapse(int height) {
        contentView.measure(
                MeasureSpec.makeMeasureSpec(contentView.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
        contentView.getLayoutParams().height = height;
        contentView.requestLayout();
        // collapsedHeight is the height saved by the last expanding click; it stays 0 until such a
        // click happens.
        ValueAnimator animator = ValueAnimator.ofInt(height, collapsedHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into the layout params in place and
                // requests layout.
                int height = (int) animation.getAnimatedValue();
                contentView.getLayoutParams().height = height;
                contentView.requestLayout();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(100);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                updateText(collapsedLines, false);
                contentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                contentView.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Expects the expanded text to be set already. It measures contentView at its current width
     * with unbounded height to get the target height, then animates from the old height up to that
     * target over 100 ms.
     */
    public final void animateExpand() {
        final int startHeight = contentView.getHeight();
        contentView.measure(
                MeasureSpec.makeMeasureSpec(contentView.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
        final int endHeight = contentView.getMeasuredHeight();
        // Restoring the old height before the first frame keeps the longer text from appearing at
        // full size before the animation starts.
        contentView.getLayoutParams().height = startHeight;
        contentView.requestLayout();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                contentView.getLayoutParams().height = height;
                contentView.requestLayout();
            }
        });

        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(100);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Returning to WRAP_CONTENT lets later text changes size the view again.
                contentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                contentView.requestLayout();
            }
        });
        animator.start();
    }
    @Override
    public void onMeasure(int cw, int ch) {
        super.onMeasure(cw, ch);
    }

    /**
     * 计算文本的宽度
     *
     * @param content 原始文本
     * @param textSize TextView字体大小
     * */
    public float measureTextWidth(String content, float textSize) {
        // Uses a new Paint with only the text size set, not contentView's own paint or typeface.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(content);
    }

    /**
     * 初始化属性和视图
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // Reads the icon resources, showIcon, the initial text, the line counts (defaults of 2
        // collapsed and 10 expanded) and the toggle color, then recycles the TypedArray.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.n);

        collapseIconRes = typedArray.getResourceId(R.styleable.n_r,
                R.mipmap.e);
        expandIconRes = typedArray.getResourceId(R.styleable.n_o,
                R.mipmap.f);
        showIcon = typedArray.getBoolean(R.styleable.n_s, false);
        text = typedArray.getString(R.styleable.n_t);
        collapsedLines = typedArray.getInteger(R.styleable.n_q, 2);
        expandedLines = typedArray.getInteger(R.styleable.n_p, 10);
        textColor = typedArray.getColor(R.styleable.n_u,
                getResources().getColor(R.color.e));
        typedArray.recycle();
        // 加载布局
        LayoutInflater.from(getContext()).inflate(R.layout.collapse_text_view, this, true);
        // 绑定视图
        contentView = findViewById(R.id.I);
        toggleView = findViewById(R.id.J);
        // viewWidth is still 0 here, so updateText returns without rendering; the first real
        // rendering comes from the task posted by setFoldText.
        updateText(collapsedLines, false);
        applyTextColor();
        // The listener sits on the whole frame rather than on toggleView, so a click anywhere
        // toggles.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFullText){ // 完整文本直接返回
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // expanded is set by updateText, so it reflects the last rendering.
                if (expanded) {
                    //已经展开，点击收起
                    int height = contentView.getHeight();
                    animateCollapse(height);
                } else {
                    //未展开，点击展开
                    collapsedHeight = contentView.getHeight();
                    //收起状态变为展开状态
                    updateText(expandedLines, true);
                    // updateText has to run before animateExpand so that the measurement there
                    // sees the expanded text.
                    animateExpand();
                }

                // Each click path, including the early return, reports the click to the tracking
                // helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }

    /**
     * The posted task in setFoldText overwrites this value with getWidth(), so it holds only until
     * that task runs.
     */
    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * Colors only the toggle label; the content text keeps its own color apart from the white
     * span.
     */
    public final void applyTextColor() {
        toggleView.setTextColor(textColor);
    }

    /**
     * Resets isFullText and defers rendering to the message queue, so getWidth() and
     * toggleView.getWidth() are read after layout rather than returning 0.
     */
    public void setFoldText(String text){
        this.text = text;
        isFullText = false; // 虽然是折叠文本，但也有可能是少于默认行数，则若第一行就划分为完整文本，则展开的时候就会失效
        post(new Runnable() {
            @Override
            public void run() {
                viewWidth = getWidth();
                toggleView.setText("展开");
                if (showIcon){
                    Drawable expandIcon = ContextCompat.getDrawable(getContext(), expandIconRes);
                    toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, expandIcon, null);
                }
                toggleWidth = toggleView.getWidth();
                // Renders the collapsed state; if the text fits, updateText marks it as full text
                // and later clicks do nothing.
                updateText(collapsedLines, false);
            }
        });
    }

    public void setOnExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    /**
     * Returns without any change when text is empty or viewWidth is 0 or less; in that case
     * neither expanded nor the listener is touched. Otherwise it lays the trimmed text out at
     * viewWidth and picks one of three renderings: truncated with an ellipsis when the layout
     * needs more than maxLines lines, full text plus a newline with the collapse label when
     * maxLines equals expandedLines, or full text with the toggle hidden.
     */
    public final void updateText(int maxLines, boolean isExpand) {
        if (!TextUtils.isEmpty(text) && viewWidth > 0) {
            expanded = isExpand;
            // 去掉首尾空格
            text = text.trim();
            contentView.setMaxLines(maxLines);
            // 创建一个StaticLayout来测试文本的换行情况
            StaticLayout staticLayout = new StaticLayout(
                    text,
                    contentView.getPaint(),
                    viewWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1,
                    0,
                    false
            );

            if (staticLayout.getLineCount() > maxLines) {
                // 文本需要换行，显示展开图标和“展开”文本
                toggleView.setVisibility(View.VISIBLE);
                toggleView.setText("展开");
                if (showIcon){
                    Drawable expandIcon = ContextCompat.getDrawable(getContext(), expandIconRes);
                    toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, expandIcon, null);
                }

                // 计算需要省略的字符数
                String lastLine = text.substring(staticLayout.getLineStart(maxLines - 1), staticLayout.getLineEnd(maxLines - 1));
                // next is the start offset of the first hidden line, which exists because the line
                // count exceeds maxLines. The substring up to next - 1 already drops the last
                // character of the kept lines, and countTrimmedChars supplies how many more to
                // cut.
                int next = staticLayout.getLineStart(maxLines);
                String newStringText = text.substring(0, next - 1);
                int countNumber = countTrimmedChars(lastLine, toggleWidth);

                //包含...符号字符串
                String contentStr = newStringText.substring(0, newStringText.length() - countNumber) + "...";
                // spanStart and spanEnd are used as given, so they must lie within contentStr, or
                // setSpan throws.
                contentView.setText(applyColorSpan(spanStart, spanEnd, new SpannableStringBuilder(contentStr)));
            } else {
                //文本不超过限定的行数
                if (maxLines == expandedLines){
                    toggleView.setText("收起");
                    if (showIcon){
                        Drawable collapseIcon = ContextCompat.getDrawable(getContext(), collapseIconRes);
                        toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, collapseIcon, null);
                    }
                    contentView.setText(
                            applyColorSpan(spanStart, spanEnd, new SpannableStringBuilder(text + "\n"))
                    );
                }else{
                    // Only setFoldText resets this flag; while it is set, clicks return at once.
                    isFullText = true;
                    // The span is applied only when spanEnd is positive; with the default of 0,
                    // the plain string is set.
                    if (spanEnd > 0){
                        contentView.setText(
                                applyColorSpan(spanStart, spanEnd, new SpannableStringBuilder(text))
                        );
                    }else{
                        contentView.setText(text);
                    }
                    toggleView.setVisibility(View.GONE);
                }
            }

            if (expandListener != null) {
                expandListener.onExpand(isExpand);
            }
        }
    }

    /**
     * 设置文本中指定区域的颜色
     * */
    public void setSpanRange(int spanStart, int spanEnd){
        // Takes effect on the next updateText call; the indices refer to the rendered string,
        // which in the truncated case is shorter than text.
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
    }

    /**
     * 应用指定文本区域的颜色
     * */
    public final SpannableStringBuilder applyColorSpan(int spanStart, int spanEnd, SpannableStringBuilder spannableStringBuilder){
        // The span is always white, whatever textColor is.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(Color.WHITE),
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableStringBuilder;
    }

    /**
     * 计算末尾需要删除文字的个数
     *
     * @param lastLineStr 最后一行的字符串
     * */
    public final int countTrimmedChars(String lastLineStr, float toggleWidth){
        // Removes one character at a time from the end of the last line and stops at the first
        // prefix for which the prefix plus "..." and one spare character, plus toggleWidth, is
        // narrower than viewWidth. The first removal is not counted; it matches the character
        // updateText already drops with next - 1. Example: if the line fits after three removals,
        // this returns 2, and updateText cuts 1 + 2 = 3 characters. A line of one character or
        // fewer returns 0.
        int count = 0;
        // 去掉最后一个字符，直到新字符串宽度小于view的宽度
        for (int i = 0; i < lastLineStr.length() - 1; i++) {
            lastLineStr = lastLineStr.substring(0, lastLineStr.length() - 1);
            String tempStr = lastLineStr + "...空"; // 考虑字符间距加上某个字符
            if (measureTextWidth(tempStr, contentView.getTextSize()) + toggleWidth < viewWidth) {
                break;
            }
            count++;
        }
        return count;
    }

    /**
     * Called at the end of every updateText call that renders, with the isExpand it was given,
     * including the first collapsed rendering from setFoldText.
     */
    public interface OnExpandListener {
        void onExpand(boolean isExpand);
    }
}
