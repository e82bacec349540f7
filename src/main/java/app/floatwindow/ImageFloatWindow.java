/*
 * Floating window that shows an image fetched from imageUrl, reporting an outside tap to the
 * listener as a confirmation and the window's hiding as a dismissal. It shares layout u1 with
 * SignInFloatWindow, but bindViews hides the PAG view and shows the ImageView instead. The image
 * is loaded in onBeforeShow, which relies on bindViews having already bound imageView.
 */
package app.floatwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.floatingWindow.BaseFloatingWindow;
import com.velvitra.ellatia.utils.GlideUtils;

import org.libpag.PAGImageView;

public class ImageFloatWindow extends BaseFloatingWindow {
    /**
     * May be null; each call made to it in this class is null-checked first.
     */
    public WindowListener listener;
    public PAGImageView pagView;
    public ImageView imageView;
    public String imageUrl;

    public ImageFloatWindow(Activity activity,String imageUrl, WindowListener listener) {
        super(activity);
        this.listener = listener;
        this.imageUrl = imageUrl;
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
        this.imageView = rootView.findViewById(R.id.G2);
        pagView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewReady() {
        panel.setEnabled(true);
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onBeforeShow() {
        // Runs on every show, so the image is requested again each time the window appears.
        GlideUtils.loadImageNoPlaceholder(imageView, imageUrl);
    }

    @Override
    public void onOutsideClick() {
        super.onOutsideClick();
        // The base handling runs first, then the outside tap counts as a confirmation.
        if (listener!=null){
            listener.onConfirm();
        }
    }

    @Override
    public void onHidden() {
        // Dismissal is reported through onDismiss, which is a no-op unless the listener overrides
        // it.
        if (listener!=null){
            listener.onDismiss();
        }
    }

    @Override
    public void destroy() {
        super.destroy();

    }
}
