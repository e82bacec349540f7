// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: an XPopupCallback that does
// nothing unless overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {

    @Override
    public void onCreated(BasePopupView popupView) {}

    @Override
    public void beforeShow(BasePopupView popupView) {}

    @Override
    public void onShow(BasePopupView popupView) {}

    @Override
    public void onDismiss(BasePopupView popupView) {}

    @Override
    public void beforeDismiss(BasePopupView popupView) {}

    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
