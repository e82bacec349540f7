// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: the confirm button's
// listener of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
