/*
 * Floating window on layout u1 that, once initialized, plays the packaged sign_in.pag animation in
 * a loop. It treats an outside tap as a confirmation to the listener and pauses the animation on
 * destroy.
 */
package app.floatwindow;

import android.app.Activity;
import android.view.View;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.floatingWindow.BaseFloatingWindow;

import org.libpag.PAGImageView;

public class SignInFloatWindow extends BaseFloatingWindow {
    public WindowListener listener;
    public PAGImageView pagView;

    public SignInFloatWindow(Activity activity, WindowListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.u1;
    }

    @Override
    public int getOffsetY() {
        return super.getOffsetY();
    }

    @Override
    public void bindViews(View rootView) {
        this.secondaryView = rootView.findViewById(R.id.M5);
        this.primaryView = rootView.findViewById(R.id.L5);
        this.pagView = rootView.findViewById(R.id.H2);
    }

    @Override
    public void onViewReady() {
        panel.setEnabled(true);
    }

    @Override
    public void onInitialized() {
        pagView.setPath("assets://sign_in.pag");
        pagView.setRepeatCount(-1);
        pagView.play();
    }

    @Override
    public void onOutsideClick() {
        super.onOutsideClick();
        // The listener is called without a null check, so the window must be built with a non-null
        // one.
        listener.onConfirm();
    }


    @Override
    public void destroy() {
        super.destroy();
        // pagView must still be bound here; clearing it afterwards drops the view reference.
        pagView.pause();
        pagView = null;
    }
}
