/*
 * Runs the withdrawal-position full-screen ad through one load on a Robolectric activity and
 * records, in order, which listener callbacks fire. The anonymous listener adds one tag per event
 * to a shared list. The main looper is then advanced so queued posts run, and the list is compared
 * with the expected sequence of load, show and close.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velvitra.ellatia.ad.serve.AdEventListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.config.AdErrorCode;
import ad.config.AdPosition;

/** The withdrawal full-screen ad: loaded, shown at once, and its close reaches the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHelperTest {

    @Test
    public void withdrawalAdIsShownOnLoadAndItsCloseReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // The listener is assigned straight to the adCallback field, and this happens before
        // load() so that every event load() fires lands in the list.
        InterstitialAdHelper helper = new InterstitialAdHelper(activity, "slot-w", AdPosition.AD_POSITION_WITHDRAWAL_ADVERTISE);
        helper.adCallback = new AdEventListener() {
            @Override
            public void onFullScreenVideoEvent(boolean loaded, TTFullScreenVideoAd ad, String codeId, String ecpm, String sdkName, String slotId, String requestId) {
                // The code id is recorded so the assertion also checks that the load reports the
                // slot id the helper was built with, "slot-w".
                events.add("loaded " + codeId);
            }

            @Override
            public void onFullScreenVideoShow(TTFullScreenVideoAd ad, String ecpm, String sdkName, String slotId, String requestId) {
                events.add("shown");
            }

            @Override
            public void onAdToggled(boolean closed) {
                events.add("closed " + closed);
            }

            @Override
            public void onAdResultReported(boolean ok, String ecpm, String sdkName, String slotId, String requestId) {
            }

            @Override
            public void onAdReport(AdErrorCode code, int count, String ecpm, String sdkName, String slotId) {
                events.add("report " + code);
            }

            @Override
            public void onAdViewVisible(boolean visible, View adView, String codeId) {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdViewAction(View adView, String ecpm, String sdkName, String slotId, String requestId) {
            }

            @Override
            public void onError(int code, String msg) {
                // Report and error events are recorded too, so any unexpected one makes the final
                // list differ and fails the test.
                events.add("error " + msg);
            }
        };

        helper.load();
        // Runs every main-looper task due within a minute of fake time, so delayed callbacks from
        // load through show and close all happen before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        // Order matters here: show must follow load, and close must report closed as true. No
        // report or error entry may appear.
        assertEquals(List.of("loaded slot-w", "shown", "closed true"), events);
    }
}
