/*
 * Blocking loading dialog that plays a looping PAG animation from the assets while shown and
 * pauses it when dismissed; the show and dismiss overrides drive the animation, so callers need no
 * extra calls.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvitra.ellatia.R;

import org.libpag.PAGImageView;

public class LoadingDialog extends Dialog {
    public PAGImageView animView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogStyle);
        initView(context);
    }

    /**
     * The screens' loading dialog: cancelable says whether back and outside taps close it. The
     * layout shows only the animation, so the title is not drawn.
     */
    public LoadingDialog(@NonNull Context context, String title, boolean cancelable) {
        this(context);
        // Runs after initView, so these settings override the non-cancelable default it sets.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(root);
        animView = root.findViewById(R.id.pag_loading_view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final void startAnimation() {
        // The path is set again each time show runs, before the repeat count and play call.
        animView.setPath("assets://load.pag");
        animView.setRepeatCount(ValueAnimator.INFINITE);
        animView.play();
    }

    public final void stopAnimation() {
        animView.pause();
    }

    @Override
    public void dismiss() {
        // Pausing happens before the window closes, so the animation does not keep running while
        // hidden.
        stopAnimation();
        super.dismiss();
    }

    @Override
    public void show() {
        startAnimation();
        super.show();
    }
}
