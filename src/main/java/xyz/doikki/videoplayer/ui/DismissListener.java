/*
 * Relays a PopupWindow dismissal to the given TitleView's listener, calling onPopupDismissed only
 * if that listener is set when the dismissal happens.
 */
package xyz.doikki.videoplayer.ui;

import android.widget.PopupWindow;

public class DismissListener implements PopupWindow.OnDismissListener {
    public final TitleView titleView;

    public DismissListener(TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onDismiss() {
        if (titleView.listener != null) {
            titleView.listener.onPopupDismissed();
        }
    }
}
