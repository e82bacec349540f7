/*
 * Builds a title bar from an inflated layout with an optional left icon, left sub-icon, left text,
 * centre title, right text and right icon, all configured from XML attributes. Each constructor
 * chains to the three-argument one, which reads the attributes into fields and only then builds
 * the views, because initViews decides visibility, text, colour and size from those fields.
 * Tapping the back area finishes the hosting Activity unless a listener has been set. The getters
 * and setters let callers reach or change the inflated child views after construction.
 */
package com.velvitra.ellatia.ui.custom;


import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.blankj.utilcode.util.BarUtils;

public class CustomerTitle extends LinearLayout {

    public LinearLayout rootLayout;
    public LinearLayout backView;
    public LinearLayout rightView;
    public ImageView imLeft, imLeftSub, imRight;
    public TextView leftText, centerText, rightText;

    /**
     * These attribute values are read only inside initViews, so changing them after construction
     * does not update the views.
     */
    public Drawable imLeftDrawable, imLeftSubDrawable, imRightDrawable;
    public CharSequence leftTitle, centerTitle, rightTitle;
    public int centerTextColor;
    public int rightTextColor;
    public float rightTextSize;
    public float imRightSize;

    /**
     * Read at click time rather than at construction, so a listener set at any point after
     * construction takes effect on the next tap.
     */
    public OnClickListener backClickListener;

    public CustomerTitle(Context context) {
        this(context, null);
    }

    public CustomerTitle(Context context, @Nullable AttributeSet attrs) {
        // The -1 is only forwarded to the superclass; the attribute lookup below uses the
        // two-argument obtainStyledAttributes and ignores it.
        this(context, attrs, -1);
    }

    public CustomerTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(context, attrs);
        initViews(context);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        // Each lookup below supplies a default for when the attribute is absent, including when
        // attrs is null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.i);
        imLeftDrawable = ta.getDrawable(R.styleable.i_m);
        imLeftSubDrawable = ta.getDrawable(R.styleable.i_j);
        imRightDrawable = ta.getDrawable(R.styleable.i_p);
        centerTitle = ta.getText(R.styleable.i_k);
        leftTitle = ta.getText(R.styleable.i_n);
        rightTitle = ta.getText(R.styleable.i_q);
        // Integer.MAX_VALUE marks "no centre colour given"; initViews compares against it and
        // keeps the layout's own colour in that case.
        centerTextColor = ta.getColor(R.styleable.i_l, Integer.MAX_VALUE);
        rightTextColor = ta.getColor(R.styleable.i_r, ContextCompat.getColor(context, R.color.e));
        // The size is kept in pixels, which is why initViews applies it with COMPLEX_UNIT_PX.
        rightTextSize = ta.getDimension(R.styleable.i_s, context.getResources().getDimension(R.dimen.E));
        imRightSize = ta.getDimension(R.styleable.i_o, context.getResources().getDimension(R.dimen.j));

        // Returns the TypedArray to the framework, so it must come after every read above.
        ta.recycle();
    }

    public final void initViews(Context context) {


        // With a non-null root, the layout is attached to this title and the call returns that
        // root, so rootLayout is this view itself.
        this.rootLayout = (LinearLayout) View.inflate(context, R.layout.B4,this);
        // Pads the top by the status bar height, so the title's contents begin below that height.
        this.rootLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // The inflated layout must contain every one of these ids, since later steps call methods
        // on the results without null checks.
        backView = rootLayout.findViewById(R.id.N);
        imLeft = rootLayout.findViewById(R.id.M6);
        leftText = rootLayout.findViewById(R.id.N6);
        imLeftSub = rootLayout.findViewById(R.id.i6);
        centerText = rootLayout.findViewById(R.id.Gi);
        imRight = rootLayout.findViewById(R.id.i3);
        rightText = rootLayout.findViewById(R.id.ld);
        rightView = rootLayout.findViewById(R.id.md);

        // 设置图片和文本内容
        if (imLeftDrawable != null) {
            imLeft.setImageDrawable(imLeftDrawable);
            imLeft.setVisibility(VISIBLE);
        } else {
            imLeft.setVisibility(GONE);
        }

        if (imLeftSubDrawable != null) {
            imLeftSub.setImageDrawable(imLeftSubDrawable);
            imLeftSub.setVisibility(VISIBLE);
        } else {
            imLeftSub.setVisibility(GONE);
        }

        // Unlike the centre title, an empty left title is still applied, replacing any text the
        // layout gives.
        if (leftTitle != null) {
            leftText.setText(leftTitle);
        }

        // A null or empty centre title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(centerTitle))
            centerText.setText(centerTitle);

        // The back area shows when there is left text or a left icon; a sub-icon alone does not
        // make it visible.
        if (!TextUtils.isEmpty(leftTitle) || imLeftDrawable != null) {
            backView.setVisibility(VISIBLE);
        } else {
            backView.setVisibility(GONE);
        }

        // Right text colour and size are applied only when there is right text, so their defaults
        // matter only then.
        if (!TextUtils.isEmpty(rightTitle)) {
            rightText.setText(rightTitle);
            rightText.setTextColor(rightTextColor);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }

        if (centerTextColor != Integer.MAX_VALUE) {
            centerText.setTextColor(centerTextColor);
        }

        // The right icon is forced square at imRightSize pixels, truncated to int, e.g. 72.6
        // becomes 72 by 72.
        if (imRightDrawable != null) {
            imRight.setVisibility(VISIBLE);
            imRight.setImageDrawable(imRightDrawable);
            ViewGroup.LayoutParams imRightParams = imRight.getLayoutParams();
            imRightParams.width = (int) imRightSize;
            imRightParams.height = (int) imRightSize;
            imRight.setLayoutParams(imRightParams);
        } else {
            imRight.setVisibility(GONE);
        }

        // The handler captures the constructor's context and checks backClickListener on every
        // tap.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果 backClickListener = null，默认关闭当前页面，使用者如果要关闭页面
                //setBackOnClickListener传入activity并实现finish方法
                if (backClickListener == null) {
                    // A context that is not an Activity gets no default action, so the tap does
                    // nothing beyond the report below.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else {
                    backClickListener.onClick(v);
                }
                // The click is reported to the analytics auto-track helper on both branches.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 获取根布局
    @Override
    public LinearLayout getRootView() {
        // Overrides the platform method that normally returns the top of the whole view tree; here
        // it returns this title.
        return rootLayout;
    }

// 获取backView
    public LinearLayout getBackView() {
        return backView;
    }

// 获取左侧图片
    public ImageView getImLeft() {
        return imLeft;
    }

// 获取左侧文本
    public TextView getLeftText() {
        return leftText;
    }

// 获取中间文本
    public TextView getCenterText() {
        return centerText;
    }

// 获取右侧图片
    public ImageView getImRight() {
        return imRight;
    }

// 获取右侧文本
    public TextView getRightText() {
        return rightText;
    }

// 获取右侧视图容器
    public LinearLayout getRightView() {
        return rightView;
    }

    // 设置返回按钮点击事件
    public void setBackOnClickListener(OnClickListener listener) {
        // Passing null restores the default of finishing the Activity.
        this.backClickListener = listener;
    }

    // 设置中间文本颜色
    public void setTextColor(int textColor) {
        // Overrides any centre colour applied from attributes.
        this.centerText.setTextColor(textColor);
    }

    // 设置标题文本
    public void setTitle(String title) {
        // Null or empty titles are ignored, so this method cannot clear the centre text.
        if (!TextUtils.isEmpty(title)) {
            this.centerText.setText(title);
        }
    }
}
