// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: the options the builder
// sets on one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean enableDrag = true;
    public boolean isDarkTheme = false;
    public boolean hasNavigationBar = true;
    public boolean isRequestFocus = true;
    public boolean isDestroyOnDismiss = false;
    public View atView;
    public XPopupCallback xPopupCallback;
}
