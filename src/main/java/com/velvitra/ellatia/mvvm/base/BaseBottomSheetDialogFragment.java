/*
 * Base for bottom-sheet dialogs that inflate a data-binding layout and bind the view model from
 * createViewModel to getVariableId. It can also shrink a caller-supplied contentView while the
 * sheet is shown. When contentView is set, onStart hooks a BottomSheetCallback onto the sheet and
 * posts animateOpen, and from then on the opening animation and drags drive contentView's scale
 * and the SlideListener. The hiding flag is shared state: the callback sets it for hidden and
 * dragging states, animateScale does nothing while it is set, and onDismiss restores scale 1 only
 * when it is clear. animateOpen computes minScale, and applySlideOffset reads it.
 */
package com.velvitra.ellatia.mvvm.base;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvitra.ellatia.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseBottomSheetDialogFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BottomSheetDialogFragment {

    public B binding;
    public VM viewModel;
    public int variableId;

    /**
     * onCreate reads fullScreen to pick the dialog style, so it is fixed at construction. The
     * system re-creates fragments through this no-argument constructor, so re-created instances
     * use false.
     */
    public BaseBottomSheetDialogFragment() {
        this.fullScreen = false;
    }

    public BaseBottomSheetDialogFragment(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public abstract int getLayoutId();

    public abstract int getVariableId();

    public abstract VM createViewModel();

    public void initView() {
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * During drags, alpha is slideOffset + 1: 0 when hidden and 1 when collapsed. During the
     * opening animation it runs from 0 to 1, with scale passed as -1.
     */
    public interface SlideListener {
        void onSlide(float alpha, float scale);
    }

    public void initData() {
    }

    public SlideListener slideListener;
    public boolean fullScreen = false;
    /**
     * The view outside the sheet that gets scaled. While it is null, animateScale does nothing and
     * onStart adds no sheet callback.
     */
    public View contentView = null;
    /**
     * Extra pixels, added as a fraction of the screen height to minScale.
     */
    public int peekOffset;
    public float minScale;


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created. fullScreen chooses between the
        // two style resources.
        setStyle(STYLE_NORMAL, fullScreen ? R.style.b : R.style.a);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateBinding();

        return binding.getRoot();
    }

    public void inflateBinding() {
        // The root is inflated without a parent, since the dialog supplies its own container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        variableId = getVariableId();
        VM viewModel = createViewModel();
        binding.setVariable(variableId, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The view model goes into the field only after it is bound and given the view lifecycle
        // owner.
        viewModel.attachLifecycleOwner(getViewLifecycleOwner());
        this.viewModel = viewModel;
    }


    @Override
    public void onDestroy() {
        // Drops the view model reference and unbinds the binding before the framework teardown.
        if (viewModel != null) {
            viewModel = null;
        }
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
        super.onDestroy();
    }

    public void setContentView(View contentView) {
        setContentViewWithOffset(contentView, 0);
    }

    public void setContentViewWithOffset(View contentView, int peekOffset) {
        this.contentView = contentView;
        this.peekOffset = peekOffset;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismiss that began with a drag or hide has already moved contentView, so only other
        // dismissals animate it back to full size. The flag is then cleared for the next show.
        if (contentView != null && !hiding) {
            animateScale(contentView.getScaleX(), 1f, 1f, 0f);
        }
        hiding = false;
    }

    public final void animateOpen(View bottomSheet) {

        int screenHeight = getResources().getDisplayMetrics().heightPixels;


        // minScale is the fraction of the screen left above the sheet plus peekOffset as a
        // fraction. For a 2000 px screen, an 800 px sheet and peekOffset 100, it is 0.6 + 0.05 =
        // 0.65.
        float ss = ((float) peekOffset) / screenHeight;
        float sss = (float) (screenHeight - bottomSheet.getHeight()) / screenHeight;


        minScale = sss + ss;

        float fromX = contentView.getScaleX();


        float toX = minScale;
        float fromY = 0;
        float toY = 1;

        // The pivot sits at the top edge, so contentView shrinks toward the top of the screen.
        contentView.setPivotY(0);

        animateScale(fromX, toX, fromY, toY);
    }

    public boolean hiding;

    private BottomSheetBehavior.BottomSheetCallback sheetCallback;

    public final void animateScale(float fromX, float toX, float fromY, float toY) {
        // While the sheet is dragged or hidden, the sheet callback sets the scale and no animation
        // starts.
        if (hiding) {
            return;
        }
        if (contentView == null) {
            return;
        }
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(contentView, "scaleX", fromX, toX);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(contentView, "scaleY", fromX, toX);
        // Runs from 0 to 1 alongside the scale animators and feeds that progress to the slide
        // listener.
        ValueAnimator animator = ValueAnimator.ofFloat(fromY, toY);


        // 设置缩放动画，持续时间为200毫秒
        scaleXAnimator.setDuration(200);
        scaleYAnimator.setDuration(200);
        animator.setDuration(200);
        animator.addUpdateListener((valueAnimator) -> {
            float progress = (float) valueAnimator.getAnimatedValue();

            if (slideListener != null) {
                slideListener.onSlide(progress, -1);
            }

        });

        animator.start();
        // 启动动画
        scaleXAnimator.start();
        scaleYAnimator.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null && dialog.getWindow() != null) {


            // The material sheet container gets a transparent background so that only the inflated
            // layout draws.
            View windowBground = dialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);

            windowBground.setBackgroundColor(Color.TRANSPARENT);
            if (contentView != null) {


                BottomSheetBehavior behavior = BottomSheetBehavior.from(windowBground);


                // onStart can run more than once per dialog. Removing the previous callback first
                // keeps a single callback on the behavior.
                behavior.removeBottomSheetCallback(sheetCallback);
                sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        hiding = newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_DRAGGING;


                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        applySlideOffset(slideOffset);
                    }
                };
                behavior.addBottomSheetCallback(sheetCallback);


                // Posted so the sheet is laid out and its height is known when minScale is
                // computed.
                windowBground.post(() -> {
                    animateOpen(windowBground);
                });
            }

        }
    }

    public void applySlideOffset(float slideOffset) {
        // slideOffset is 0 when collapsed and -1 when hidden, so the scale goes from minScale to 1
        // as the sheet is dragged down. For minScale 0.65 and slideOffset -0.5, it is 0.65 + 0.5 *
        // 0.35 = 0.825.
        float scale = lerp(-slideOffset, 1f, minScale);


        if (slideListener != null) {
            slideListener.onSlide(slideOffset + 1, scale);
        }
        contentView.setPivotY(0);
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
    }

    /**
     * Returns b at t = 0 and a at t = 1, on a straight line in between.
     */
    public float lerp(float t, float a, float b) {
        return b + t * (a - b);
    }

    /**
     * Each tracking override calls the framework first and then passes the lifecycle change to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


}
