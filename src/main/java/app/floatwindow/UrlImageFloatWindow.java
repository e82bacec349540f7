/*
 * Floating window anchored at the top end, 60 dp down, that shows an image from a URL and treats
 * an outside tap as a confirmation to the listener. Once hidden it records closed and refuses
 * every later show, so an instance cannot appear again after hiding.
 */
package app.floatwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ui.custom.floatingWindow.BaseFloatingWindow;
import com.velvitra.ellatia.utils.GlideUtils;

public class UrlImageFloatWindow extends BaseFloatingWindow {
    public WindowListener listener;
    public String imageUrl;
    public ImageView imageView;

    /**
     * Set only by onHidden and never cleared.
     */
    public boolean closed;

    public UrlImageFloatWindow(Activity activity, String imageUrl, WindowListener listener) {
        super(activity);
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v1;
    }

    @Override
    public int getGravity() {
        // Under the player's title bar, above its right-hand column (追剧, 分享, 选集), which stands
        // centred at the end.
        return Gravity.TOP | Gravity.END;
    }

    @Override
    public int getOffsetY() {
        // 60 dp converted to pixels for the screen density, for example 180 px at density 3.
        return SizeUtils.dp2px(60);
    }

    @Override
    public void onBeforeShow() {
        loadImage(imageUrl);
    }

    @Override
    public void bindViews(View rootView) {
        this.secondaryView = rootView.findViewById(R.id.N0);
        this.primaryView = rootView.findViewById(R.id.L0);
        this.imageView = rootView.findViewById(R.id.g3);
    }

    @Override
    public void onViewReady() {
    }

    /**
     * Public, so the image can be swapped after creation; imageView must already be bound by
     * bindViews.
     */
    public void loadImage(String imageUrl) {
        GlideUtils.loadImageNoPlaceholder(imageView, imageUrl);
    }

    @Override
    public void onOutsideClick() {
        super.onOutsideClick();
        // The listener is called without a null check, so it must be non-null.
        listener.onConfirm();
    }

    @Override
    public void onHidden() {
        closed = true;
        super.onHidden();
    }

    @Override
    public void show() {
        if (closed) {
            return;
        }
        super.show();
    }
}
