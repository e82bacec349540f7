/*
 * Shows EnablePushPopup in an XPopup built with drag, outside-touch and back-key dismissal all
 * off, then checks the dialog it appears in. The listener records each callback. After the looper
 * runs the show, a back press must leave the dialog up, and the click must call onClose once and
 * dismiss it.
 */
package com.velvitra.ellatia.model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The push-permission popup shows over the page as MainVM builds it, stays on the back key, and
 * its close button tells the listener and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnablePushPopupTest {

    @Test
    public void closeButtonTellsTheListenerAndDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        EnablePushPopup popup = new EnablePushPopup(activity);
        popup.setOnEnablePushListener(new EnablePushPopup.OnEnablePushListener() {
            @Override
            public void onClose() {
                calls.add("close");
            }

            @Override
            public void onEnable() {
                calls.add("enable");
            }
        });
        // These builder options follow how the page builds the popup, and
        // dismissOnBackPressed(false) is what the back-key check relies on.
        new XPopup.Builder(activity).hasShadowBg(true).isDarkTheme(true).enableDrag(false)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(popup).show();
        // Showing is posted to the main looper, so the looper is idled before the dialog can be
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(popup.isShow());
        // With back-key dismissal off, this press must leave the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The click must call only onClose, never onEnable, and must dismiss both the dialog and
        // the popup.
        popup.findViewById(R.id.p5).performClick();
        assertEquals(List.of("close"), calls);
        assertFalse(dialog.isShowing());
        assertTrue(popup.isDismiss());
    }
}
