/*
 * Base for floating windows: the constructor inflates the subclass layout, lets the subclass bind
 * its two views, and wraps the root in a DialogBuilder popup paired with a FloatDragHelper panel.
 * When the panel finishes its edge animation, applyState shows whichever of the two views matches
 * the edge side, and a click on either view hides the window. showing mirrors the last show or
 * hide, and destroy releases the popup for good. Because initWindow runs inside this constructor,
 * the abstract hooks are called before any subclass field initializers or constructor body have
 * run.
 */
package com.velvitra.ellatia.ui.custom.floatingWindow;

import window.DialogBuilder;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.util2.ClickThrottle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class BaseFloatingWindow {
    public final Activity activity;
    public DialogBuilder popupController;
    public FloatDragHelper panel;
    public boolean showing;
    public boolean cancelable;

    public View primaryView;
    public View secondaryView;

    public BaseFloatingWindow(Activity activity) {
        this.activity = activity;
        initWindow();
    }

    public abstract int getLayoutId();

    public abstract void onViewReady();

    public abstract void bindViews(View root);

    /**
     * Returns unless both views are bound, so the null checks below always pass when reached.
     */
    public void bindClickListeners() {
        if(!hasViews()){
            return;
        }

        if(primaryView != null){
            primaryView.setOnClickListener(v -> onPrimaryClick(v));
        }
        if(secondaryView != null){
            secondaryView.setOnClickListener(v -> onSecondaryClick(v));
        }

    }

    public void onBeforeShow() {}

    public void onInitialized() {}

    public int getGravity() {
        return Gravity.END | Gravity.CENTER_VERTICAL;
    }

    public int getOffsetY() {
        return 0;
    }

    /**
     * The panel starts docked on edge side 1 with dragging turned off.
     */
    public final FloatDragHelper createPanel(Context context) {
        FloatDragHelper dragHelper = new FloatDragHelper(context);
        dragHelper.setEdgeSide(1);
        dragHelper.setDragEnabled(false);
        return dragHelper;
    }

    public boolean hasViews() {
        return primaryView != null && secondaryView != null;
    }

    public final void initWindow() {
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        root.setOnClickListener(v -> onRootClick(root, v));

        bindViews(root);

        // The panel has to exist before the builder because setOffsetX reads its edge margin.
        panel = createPanel(activity);

        popupController = DialogBuilder.with(activity)
                .setContentView(root)
                .setDragHelper(panel)
                .setGravity(getGravity())
                .setOffsetY(getOffsetY())
                .setOffsetX((int) panel.getEdgeMargin());

        panel.setListener(new FloatDragHelper.FloatMoveListener() {
            @Override
            public void onAnimStart(DialogBuilder controller, Animator animator) {}

            @Override
            public void onAnimEnd(DialogBuilder controller, Animator animator, int edgeSide, float distance) {
                applyState(edgeSide);
            }
        });

        bindClickListeners();

        onViewReady();

        onInitialized();
    }

    /**
     * Edge side 0 shows primaryView and side 1 shows secondaryView; any other value leaves
     * visibility unchanged.
     */
    public final void applyState(int edgeSide) {
        if (primaryView == null || secondaryView == null) return;

        if (edgeSide == 0) {
            primaryView.setVisibility(View.VISIBLE);
            secondaryView.setVisibility(View.GONE);
        } else if (edgeSide == 1) {
            primaryView.setVisibility(View.GONE);
            secondaryView.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        // onBeforeShow runs even after destroy, when popupController is null and nothing is shown.
        onBeforeShow();

        if (popupController != null) {
            showing = true;
            popupController.setVisibility(View.VISIBLE);
            popupController.show();
        }
    }

    public void hide() {
        if (popupController != null) {
            showing = false;
            popupController.setVisibility(View.GONE);
            onHidden();
        }
    }

    public void onHidden() {}

    public void onOutsideClick() {}

    public final void onPrimaryClick(View v) {
        hide();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onSecondaryClick(View v) {
        hide();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onRootClick(View root, View v) {
        // 1 秒内的重复点击不处理
        if (ClickThrottle.checkRepeatClick(root, 1000L)) {
            // A repeated click is still reported to analytics but skips onOutsideClick.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        onOutsideClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void destroy(){

        // hide runs while popupController is still set, so onHidden fires once more before
        // release.
        hide();

        try {
            popupController.dismiss();
            popupController.release();
        } catch (Exception e) {
            // Any failure from dismiss or release, including a null controller on a second
            // destroy, surfaces as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }

        popupController = null;
        primaryView = null;
        secondaryView = null;
    }

}
