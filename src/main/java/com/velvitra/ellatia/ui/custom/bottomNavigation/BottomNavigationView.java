/*
 * Builds a horizontal strip of TabItemView children from a list of SelectableItem entries (each
 * cast to ItemInfo) and sends clicks and horizontal drags to an OnTabActionListener. setTabItems
 * rebuilds the children and tags each one with its item's position. onClick reads that tag,
 * updates selectedPosition and the strip background, then walks tabs and children in parallel to
 * select the match and deselect the rest. onInterceptTouchEvent records where a touch starts and
 * takes over the gesture once it moves far enough sideways, after which onTouchEvent reports drag
 * progress as a clamped percentage. The background depends on both selectedPosition and
 * hasNavigationBar, which onClick and setHasNavigationBar both read.
 */
package com.velvitra.ellatia.ui.custom.bottomNavigation;

import app.model.ItemInfo;
import app.model.SelectableItem;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationView extends LinearLayout implements View.OnClickListener {

    /**
     * Every call site checks this for null, so the strip works without a listener, though tab
     * views are then not re-rendered on click.
     */
    public OnTabActionListener listener;

    /**
     * Holds an item position taken from a view tag, not a child index; -1 means nothing selected
     * yet and is treated like 0 and 3 by setHasNavigationBar.
     */
    public int selectedPosition = -1;

    /**
     * Index i here must match child i, because onClick pairs tabs.get(i) with getChildAt(i);
     * setTabItems keeps them aligned, and every element must be an ItemInfo.
     */
    public List<SelectableItem> tabs = new ArrayList<>();

    public void setTabListener(OnTabActionListener listener) {
        this.listener = listener;
    }

    /**
     * X of the last ACTION_DOWN seen while intercepting; onTouchEvent measures drag distance from
     * it.
     */
    public float touchStartX;

    public Context context;

    public BottomNavigationView(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public interface OnTabActionListener {
        void onDragProgress(float percent, MotionEvent event, int index);
        void onTabSelected(TabItemView tabView, int tabIndex);
    }

    /**
     * Tests children in order against their hit rects in this view's coordinates and returns the
     * first hit, or 0 when no child contains the point, so a touch on empty space reads as tab 0.
     */
    public final int getTabIndexAt(float x, float y) {
        int action = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect rect = new Rect();
            child.getHitRect(rect);
            if (rect.contains((int) x, (int) y)) {
                action = i;
                break;
            }
        }
        return action;
    }

    /**
     * The other constructors all delegate here, so the horizontal orientation and bottom gravity
     * apply however the view is created.
     */
    public BottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
    }


    /**
     * Taps stay with the children; only a horizontal move beyond 50 px is stolen. For example, a
     * down at x=100 and a move to x=160 gives 60, so later events go to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int dispatchAction = ev.getAction();
        switch (dispatchAction) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getX();
                float currentY = ev.getY();
                int tabIndex = getTabIndexAt(touchStartX, currentY);
                // 按下时通知当前触摸的tab，不拦截
                if (listener != null) listener.onDragProgress(0f, ev, tabIndex);
                return false;
            case MotionEvent.ACTION_MOVE:
                float deltaX = ev.getX() - touchStartX;
                if (Math.abs(deltaX) > 50) {
                    return true;
                }
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Picks between the two backgrounds used when position 0 or 3 (or nothing) is selected.
     */
    public boolean hasNavigationBar = false;

    /**
     * Converts drag distance to a percent of this view's width, clamped to 0..100. Width 1000,
     * down at 200, move to 450 gives 25; leftward drags give 0. Events are always consumed, and
     * progress is always reported with index 0.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchAction = event.getAction();
        switch (touchAction) {
            case MotionEvent.ACTION_MOVE:
                float position = event.getX();
                float swipeDistance = position - touchStartX;
                float pageScrollRatio = (swipeDistance / getWidth()) * 100;  // 计算滚动比例
                float remainingPercentage = 100;
                float scrollPercentage = Math.max(0, Math.min(remainingPercentage, pageScrollRatio));
                if (listener != null) listener.onDragProgress(scrollPercentage, event, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reporting 0 on release or cancel resets any drag progress the listener is
                // showing.
                if (listener != null) listener.onDragProgress(0f, event, 0);
                return true;
        }
        return true;
    }

    public void setHasNavigationBar(boolean isNavigationBar) {
        this.hasNavigationBar = isNavigationBar;
        // The background is only replaced while nothing is selected or tab 0 or 3 is selected. Other
        // selections keep the background that onClick set.
        if(selectedPosition == 0 || selectedPosition == 3 || selectedPosition == -1) {
            if(isNavigationBar) {
                setBackground(ContextCompat.getDrawable(getContext(), R.color.j));
            } else {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.L));
            }
        }
    }

    /**
     * The tag is the item position set in setTabItems; untagged views are only tracked.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int position = (int) view.getTag();
        // 点击同一个tab不用继续执行
        if (selectedPosition == position && position != 2) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        selectedPosition = position;
        // Positions 0 and 3 get the navigation-bar-dependent background, and every other position
        // gets one fixed background.
        if(position == 0 || position == 3) {
            if(hasNavigationBar) {
                setBackground(ContextCompat.getDrawable(getContext(), R.color.j));
            } else {
                setBackground(ContextCompat.getDrawable(getContext(), R.drawable.L));
            }
        } else {
            setBackground(ContextCompat.getDrawable(getContext(), R.color.i0));
        }
        if(listener != null) {
            for (int i = 0; i < tabs.size(); i++) {
                ItemInfo theme = (ItemInfo) tabs.get(i);
                // Matches on item position, not loop index; the clicked view itself is selected,
                // while the others are fetched by index.
                if(position == theme.getPosition()) {
                    TabItemView tabView = (TabItemView) view;
                    tabView.setSelection(selectedPosition);
                    tabView.setTabSelected(true);
                    listener.onTabSelected(tabView, theme.getPosition());
                }else {
                    TabItemView tabView = (TabItemView) getChildAt(i);
                    tabView.setSelection(selectedPosition);
                    tabView.setTabSelected(false);
                }
            }
        }
        // Each return path reports the click to SensorsDataAutoTrackHelper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Takes a child index; GONE frees the tab's space, so the visible tabs share the width through
     * their weights.
     */
    public void setTabHidden(int itemIndex, boolean hidden) {
        View item = getChildAt(itemIndex);
        item.setVisibility(hidden ? GONE : VISIBLE);
    }

    public List<SelectableItem> getTabList() {
        return tabs;
    }

    /**
     * Negative positions clamp to 0; performClick runs the full onClick path, including the
     * listener callback, for the child at that index.
     */
    public void setItemSelect(int position) {
        if (position < 0) position = 0;
        getChildAt(position).performClick();
    }

    /**
     * Stores the caller's list as is; null or empty leaves the strip with no children. Each tab
     * gets weight 1, so all tabs share the width equally.
     */
    public void setTabItems(List<SelectableItem> items) {
        removeAllViews();
        tabs = items;
        if(items == null || items.isEmpty()) return;
        for (int i = 0; i < items.size(); i++) {
            ItemInfo item = (ItemInfo) items.get(i);
            TabItemView tabEntry = new TabItemView(context)
                    .setTitle(item.getName())
                    .setGradientColors(item.getIndices())
                    .setInactiveIconRes(item.getEnd())
                    .setAnimationEnabled(item.isChecked())
                    .setActiveIconRes(item.getStart());
            tabEntry.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            tabEntry.setOnClickListener(this);
            tabEntry.setTag(item.getPosition());
            tabEntry.refresh();
            addView(tabEntry);
        }
    }
}
