/*
 * A TabLayout tied to a ViewPager2 that enlarges the selected tab's text to 1.2x, swaps its icon,
 * and widens the first tab to fit. setupWithViewPager attaches a mediator, registers this class as
 * the tab listener and adds a page callback, then initTabs gives each tab a custom view and
 * selects the first one a second later. Scaling takes one of two paths through shared flags. A tab
 * click sets isSelectingTab and targetPage, and the next onPageScrolled animates once from
 * previousPage to targetPage. A user drag sets isPageDragging and scales the current and next
 * tab's text in step with the scroll offset. The idle scroll state clears all three flags.
 */
package com.velvitra.ellatia.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ScalableTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    public ViewPager2 viewPager;
    public OnPageSelectedListener pageSelectedListener;
    public boolean isSelectingTab = false;    // 标识点击tab导致的滑动和缩放
    public boolean isPageDragging = false;    // 标识页面滑动导致的缩放
    /**
     * Makes the click-driven animation run once per scroll sequence; it is reset in
     * onTabUnselected and at the idle state.
     */
    public boolean isScaling = false;
    /**
     * previousPage is written in onTabUnselected and targetPage in onTabSelected; onPageScrolled
     * reads both to choose which texts to animate.
     */
    public int previousPage = 0;
    public int targetPage = 0;

    public ScalableTabLayout(@NonNull Context context) {
        super(context);
    }

    public ScalableTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }


    /**
     * Scales the tab's text to 1.2 when selected or 1.0 otherwise over 300 ms, and after layout
     * changes the tab's width. When selected, gap = 1.2 × current text width minus the raw width
     * that createTabView stored in the custom view's tag (text 100 px, tag 100 → gap 20, width
     * +20). The gap is kept in the text view's tag so that unselecting can subtract the same
     * amount. targetSize is not read. Within this class it is called only from initTabs.
     */
    private void animateTabScale(final TabLayout.Tab tab, float targetSize, final boolean selected) {

        if (tab.getCustomView() == null) {
            return;
        }
        TextView tabTextView = tab.getCustomView().findViewById(R.id.Ue);
        if (tabTextView != null) {
            tabTextView.post(new Runnable() {
                @Override
                public void run() {

                    if (tab == null) {
                        return;
                    }
                    if (selected) {
                        // Casting the tag needs createTabView's posted runnable to have already
                        // stored the width, or unboxing null throws; the unselected branch also
                        // needs a gap stored by an earlier selected run.
                        int lastWidth = (int) tab.getCustomView().getTag();
                        int textWidth = (int) (tabTextView.getWidth() * 1.2f);
                        int gap = textWidth - lastWidth;
                        tabTextView.setTag(gap);
                        setTabWidth(tab.getCustomView(), gap, selected);

                    } else {
                        View lastView = tab.getCustomView();
                        int lastWidth = (int) tabTextView.getTag();
                        setTabWidth(lastView, lastWidth, selected);

                    }
                }
            });
        }


        if (selected) {
            if (tabTextView != null) {
                tabTextView.animate()
                        .scaleX(1.2f)
                        .scaleY(1.2f)
                        .setDuration(300)
                        .start();
            }
        } else {
            if (tabTextView != null) {
                tabTextView.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(300)
                        .start();
            }
        }
    }

    /**
     * Intercepting sends the event to this layout instead of the tab views, so a second press
     * within DOUBLE_TAP_TIME doesn't reach a tab. lastTouchTime updates only on presses that pass,
     * so presses at 0, 150 and 300 ms block the 150 one and let the 300 one through (300 − 0 ≥
     * 200).
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTouchTime < DOUBLE_TAP_TIME) {
                return true; // 拦截第二次点击
            }
            lastTouchTime = currentTime;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * A selection that doesn't come from a drag counts as a click, which arms the one-shot
     * animation in onPageScrolled. Tabs without a custom view (before initTabs) are only tracked.
     */
    @Override
    public void onTabSelected(Tab tab) {
        if (!isPageDragging) {
            isSelectingTab = true;
            targetPage = tab.getPosition();
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        ImageView icon = customView.findViewById(R.id.Te);
        icon.setImageResource(R.mipmap.t1); // 选中时的图标

        showTabIcon(icon);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    /**
     * TabLayout reports the unselect before any selected callback, so on a tab click the pager
     * hasn't moved yet and this records the page being left. viewPager must already be set by
     * setupWithViewPager.
     */
    @Override
    public void onTabUnselected(Tab tab) {

        if (tab.getCustomView() == null) {
            return;
        }
        isScaling = false;
        previousPage=viewPager.getCurrentItem();
        ImageView icon = tab.getCustomView().findViewById(R.id.Te);
        icon.setImageResource(R.mipmap.s1); // 取消选中时的图标
        hideTabIcon(icon);

    }

    @Override
    public void onTabReselected(Tab tab) {

    }


    /**
     * The view's animator keeps its listener between animations, so clearing it stops an earlier
     * hideTabIcon listener from setting this icon invisible at the end of the fade-in.
     */
    public final void showTabIcon(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setDuration(1000)
                .setListener(null);
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the tab's width doesn't change when
     * its icon fades out.
     */
    public final void hideTabIcon(View view) {

        view.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Builds a tab view with 17 sp text. Only position 0 shows the indicator and the selected
     * icon. After layout, the raw text width goes into the view's tag for animateTabScale, and the
     * width becomes text plus spacing. The icon-wider branch works out to the same value: icon 60,
     * text 40, spacing 16 → 60 + (16 − 20) = 56 = 40 + 16. Only the other branch uses the last-tab
     * spacing, and the first tab also adds the indicator's width.
     */
    public final View createTabView(String text, final int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.A4, null);

        final ImageView icon = view.findViewById(R.id.Te);
        icon.setImageResource(R.mipmap.s1);

        final TextView textView = view.findViewById(R.id.Ue);

        View tabIndicator = view.findViewById(R.id.O6);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setText(text);
        if (position == 0) {
            tabIndicator.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.t1);
        }
        // getDimension already returns pixels; the cast drops the fraction.
        float tabSpacingDp = getResources().getDimension(R.dimen.i);
        int tabSpacingPx = (int) tabSpacingDp;

        textView.post(new Runnable() {
            @Override
            public void run() {
                int textWidth = textView.getWidth();  // 获取宽度（像素）
                view.setTag(textWidth);
                int iconWidth = icon.getWidth();

                int viewWidth;

                if (iconWidth > textWidth) {
                    viewWidth = iconWidth + (tabSpacingPx - ((iconWidth - textWidth)));
                } else {
                    int spacingPx = tabSpacingPx;
                    if (position == getTabCount() - 1) {

                        float lastTabSpacingDp = getResources().getDimension(R.dimen.o);
                        spacingPx = (int) lastTabSpacingDp;
                    }
                    viewWidth = textWidth + spacingPx;
                }

                if (position == 0) {
                    int startWidth = tabIndicator.getWidth();
                    viewWidth = viewWidth + startWidth;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        viewWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                view.setLayoutParams(layoutParams);
            }
        });

        return view;
    }


    /**
     * tab.getText() must be non-null, which the mediator ensures by setting titles first. Each
     * tab's parent view is tagged with its index. The one-second delay gives the posted width
     * runnables time to store the tags that animateTabScale reads.
     */
    public final void initTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {

                tab.setCustomView(createTabView(tab.getText().toString(), i));
                if (tab.getCustomView() != null){

                    ((View) tab.getCustomView().getParent()).setTag(i);
                }
            }
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Tab firstTab = getTabAt(0);
                if (firstTab != null) {
                    animateTabScale(firstTab, 20, true);
                    firstTab.select();
                }
            }
        }, 1000);

    }


    /**
     * titles must have at least as many entries as the pager's adapter has items, since the
     * mediator calls setTabText with each position.
     */
    public void setupWithViewPager(ViewPager2 viewPager, List<String> titles) {
        new TabLayoutMediator(this, viewPager,
                (tab, position) -> setTabText(titles, tab, position)).attach();

        // 添加页面切换监听
        previousPage = 0;
        targetPage = 0;
        isScaling = false;
        Log.e("wyyyy","绑定 ViewPager 并实现字体缩放");
        this.viewPager = viewPager;
        this.addOnTabSelectedListener(this);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isPageDragging = true;
                    isSelectingTab = false;
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    isPageDragging = false;
                    isSelectingTab = false;
                    isScaling = false;
                }
            }

            private static final float TARGET_SCALE = 1.2f;
            private static final float NORMAL_SCALE = 1.0f;
            // SCALE_DELTA is 0.2, the range that the drag path spreads across the scroll offset.
            private static final float SCALE_DELTA = TARGET_SCALE - NORMAL_SCALE;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Click path: the first scroll callback after a tab click animates old and new
                // tabs once, and later callbacks in the same scroll are skipped by isScaling.
                if (isSelectingTab && !isPageDragging) {
                    try {
                        if (!isScaling) {
                            isScaling = true;

                            Tab fromTab = getTabAt(previousPage);
                            Tab toTab = getTabAt(targetPage);

                            if (fromTab != null && toTab != null &&
                                    fromTab.getCustomView() != null &&
                                    toTab.getCustomView() != null) {


                                // 执行缩放动画
                                TextView fromText = fromTab.getCustomView().findViewById(R.id.Ue);
                                animateScale(fromText, TARGET_SCALE, NORMAL_SCALE);

                                TextView toText = toTab.getCustomView().findViewById(R.id.Ue);
                                animateScale(toText, NORMAL_SCALE, TARGET_SCALE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (isPageDragging && position < getTabCount() - 1) {
                    // 处理页面滑动时的文字缩放
                    Tab currentTab = getTabAt(position);
                    Tab nextTab = getTabAt(position + 1);

                    if (currentTab != null && nextTab != null &&
                            currentTab.getCustomView() != null &&
                            nextTab.getCustomView() != null) {
                        TextView currentText = currentTab.getCustomView().findViewById(R.id.Ue);
                        TextView nextText = nextTab.getCustomView().findViewById(R.id.Ue);

                        // 根据滑动偏移量计算缩放比例
                        float currentScale = TARGET_SCALE - (positionOffset * SCALE_DELTA);
                        float nextScale = NORMAL_SCALE + (positionOffset * SCALE_DELTA);

                        // 直接设置缩放值，不使用动画
                        currentText.setScaleX(currentScale);
                        currentText.setScaleY(currentScale);
                        nextText.setScaleX(nextScale);
                        nextText.setScaleY(nextScale);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageSelectedListener != null) {
                    pageSelectedListener.onPageSelected(position);
                }
            }
        });
        // 初始化tab并选中第一个
        initTabs();
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    /**
     * Animates both axes over 200 ms. Only the end value is capped at 1.2; the start value is used
     * as given.
     */
    public final void animateScale(final View view, float fromScale, float toScale) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromScale, Math.min(toScale, 1.2f));
        animator.setDuration(200);
        animator.addUpdateListener(valueAnimator -> updateScale(view, valueAnimator));
        animator.start();
    }

    private static void updateScale(View view, ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }

    /**
     * Adds or subtracts the delta from the view's current rendered width, so each call changes the
     * width from wherever it is and repeated calls build up.
     */
    public final void setTabWidth(View v, int lastWidth, boolean selected) {

        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (selected) {
            int newWidth = v.getWidth() + lastWidth;
            layoutParams.width = newWidth;
        } else {
            int newWidth = v.getWidth() - lastWidth;
            layoutParams.width = newWidth;
        }
        v.setLayoutParams(layoutParams);
    }

    private static void setTabText(List<String> titles, Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    /**
     * Time in milliseconds below which a second ACTION_DOWN is intercepted.
     */
    private static final int DOUBLE_TAP_TIME = 200; // 双击最小间隔时间
    public long lastTouchTime = 0;
}
