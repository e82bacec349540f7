/*
 * Callbacks a dialog reports through; implementers must handle action and dismissal, while report,
 * click and shown events default to no-ops.
 */
package com.velvitra.ellatia.ui.play.helper;

import java.util.List;

public interface DialogCallback {

    void onDialogAction(String unLockSource);
    void onDialogDismissed(String unLockSource);
    default void onDialogReport(String id, List reports){}
    default void onDialogClicked(String unLockSource){}
    default void onDialogShown(String unLockSource){}
}
