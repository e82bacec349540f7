/*
 * Floating window with two icons; tapping either reports a confirmation to the listener and then
 * records the click with the analytics autotrack helper. Once initialized, the second icon pulses
 * without end, growing by a tenth and back each second. destroy cancels that animation, which
 * otherwise keeps repeating, and releases it.
 */
package app.floatwindow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.floatingWindow.BaseFloatingWindow;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PulseFloatWindow extends BaseFloatingWindow {
    public WindowListener listener;
    public ImageView firstIcon;
    public ImageView secondIcon;
    /**
     * Created only when secondIcon is bound; null before onInitialized and after destroy.
     */
    public AnimatorSet animatorSet;

    public PulseFloatWindow(Activity activity, WindowListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.L0;
    }

    @Override
    public int getOffsetY() {
        return super.getOffsetY();
    }

    @Override
    public void bindViews(View rootView) {
        this.secondaryView = rootView.findViewById(R.id.N0);
        this.primaryView = rootView.findViewById(R.id.L0);
        this.firstIcon = rootView.findViewById(R.id.e3);
        this.secondIcon = rootView.findViewById(R.id.f3);
    }

    @Override
    public void onViewReady() {
        // One method reference serves both icons, so they behave identically; each icon is
        // null-checked because findViewById returns null when the id is absent.
        View.OnClickListener clickListener = this::onIconClick;
        if (firstIcon != null) {
            firstIcon.setOnClickListener(clickListener);
        }
        if (secondIcon != null) {
            secondIcon.setOnClickListener(clickListener);
        }
        panel.setEnabled(true);
    }

    @Override
    public void onInitialized() {
        if (secondIcon != null) {
            // Keyframes 1, 1.1, 1 start and end at the same scale, so repeats join seamlessly;
            // halfway through a cycle, at 500 ms, the icon is at 110% size.
            ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(secondIcon, View.SCALE_X, 1f, 1.1f, 1f);
            ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(secondIcon, View.SCALE_Y, 1f, 1.1f, 1f);

            animatorSet = new AnimatorSet();
            // Repeat is set on each child, because the set's setDuration(1000) sets each child's
            // duration but not its repetition.
            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
            animatorSet.setDuration(1000);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.start();
        }
    }

    public final void onIconClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run when no animation was created or after an earlier
        // destroy.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
    }

}
