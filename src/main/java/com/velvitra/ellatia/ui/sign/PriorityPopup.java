/*
 * Contract PopupQueue needs to order, show, dismiss and chain a popup.
 */
package com.velvitra.ellatia.ui.sign;

public interface PriorityPopup {
    void setDismissListener(Runnable listener);

    int getPriority();

    void dismiss();

    void show();

    boolean isShowing();


}
