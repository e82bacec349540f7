/*
 * Finds a fragment by tag and, only if it is a DialogFragment, tells whether its dialog is showing
 * or dismisses it; other fragments or no match are ignored.
 */
package com.velvitra.ellatia.utils;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Looks up a dialog fragment by the tag it was shown with.
 */
public class FragmentDialogUtils {

    public static boolean isDialogShowing(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (!(fragment instanceof DialogFragment)) return false;
        // getDialog is null before the dialog is created or after it is torn down, which counts as
        // not showing.
        Dialog dialog = ((DialogFragment) fragment).getDialog();
        return dialog != null && dialog.isShowing();
    }

    public static void dismissDialog(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
