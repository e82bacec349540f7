// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: hooks of a popup's life.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** True when the callback took the back press, so the popup stays. */
    boolean onBackPressed(BasePopupView popupView);
}
