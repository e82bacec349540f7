/*
 * Exercises reward-video ads at two levels: RewardVideoAdHelper with its callback, and the
 * TTADManager singleton that loads and shows ads and reports rewards. Each test builds a
 * Robolectric activity, starts an ad, then advances the main looper so queued callbacks run before
 * the recorded events are checked. The manager is one shared instance, so its reward callback and
 * loading dialog carry over from call to call. The close-reward test points the app's HTTP setup
 * at a local ApiServer loaded from stub data and stops it in finally.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.velvitra.ellatia.ad.TTADManager;
import com.velvitra.ellatia.ad.TTRewardVideo;
import com.velvitra.ellatia.ascreen.utils.Initialize;
import com.velvitra.ellatia.utils.MmkvUtils;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.config.AdErrorCode;
import server.ApiServer;

/**
 * A reward video watched to its end: the app's callback hears the reward, then a rewarded close. A
 * second reward ad of another unit loads that unit. The manager's closing ad reports its own reward,
 * and its loading dialog shows on the screen that starts the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdHelperTest {

    @Test
    public void rewardVideoWatchedToItsEndClosesRewarded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        RewardVideoAdHelper helper = new RewardVideoAdHelper(activity, "slot-r");
        // Each event becomes a tag in one list, so the final assertion checks both which events
        // fire and their order.
        helper.setCallback(new RewardVideoAdHelper.RewardVideoCallback() {
            @Override
            public void onAdLoaded(boolean isSuccess, String sEcpm, String sdkName, String slotId, String requestId) {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(AdErrorCode code, int count, String sEcpm, String sdkName, String slotId) {
                events.add("failed " + code);
            }

            @Override
            public void onAdShown(String codeId, String sEcpm, String sdkName, String slotId, String requestId) {
                events.add("shown " + codeId);
            }

            @Override
            public void onAdClosed(boolean isRewarded, String sEcpm) {
                events.add("closed rewarded=" + isRewarded);
            }

            @Override
            public void onRewardEarned(String codeId, String sEcpm, String sdkName, String slotId, String requestId, String bundleEcpm) {
                events.add("reward " + codeId);
            }

            @Override
            public void onAdClicked() {
                // Clicks, failures and errors each add an entry as well, so any of them makes the
                // expected list fail to match.
                events.add("skipped");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                events.add("error " + errorMsg);
            }
        });

        // The slot's code id matches the helper's "slot-r", and the shown and reward entries must
        // echo that id back.
        helper.loadAd(new AdSlot.Builder().setCodeId("slot-r").build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        // The reward must come before the close, and the close must report isRewarded as true.
        assertEquals(List.of("loaded", "shown slot-r", "reward slot-r", "closed rewarded=true"), events);
    }

    @Test
    public void aSecondRewardAdLoadsItsOwnUnit() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        // Only onRewardShown records anything, so the list tells which unit was shown for each
        // load.
        TTRewardVideo.RewardStateCallback callback = new TTRewardVideo.RewardStateCallback() {
            @Override
            public void onRewardGranted(String codeId, String ecpm) {
            }

            @Override
            public void onRewardShown(String codeId, String ecpm) {
                shown.add(codeId);
            }

            @Override
            public void onRewardClosed(boolean state) {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        };

        // Each load gets a minute of looper time, so the first ad finishes before the second is
        // requested on the same singleton.
        TTADManager.getInstance().loadRewardVideo(activity, "unit-a", callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        TTADManager.getInstance().loadRewardVideo(activity, "unit-b", callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        // If the second call showed the first unit again, the list would read unit-a twice and
        // fail.
        assertEquals(List.of("unit-a", "unit-b"), shown);
    }

    @Test
    public void aClosingRewardAdReportsItsOwnRewardAndNeedsNoCallback() throws Exception {
        // Port 0 lets the system pick a free port, and server.address() then gives the URL to
        // store.
        ApiServer server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            MmkvUtils.init(app);
            // With open_environment set, the stored environment URL becomes the host for the
            // EasyHttp setup on the next line, so the puts must come first.
            MmkvUtils.putBoolean("open_environment", true);
            MmkvUtils.putString("environment", server.address());
            Initialize.getInitialize().easyHttp(app, app);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            List<String> results = new ArrayList<>();
            TTADManager manager = TTADManager.getInstance();
            // fullReward and amount are joined into one string, so "true 0" means a full reward
            // with an amount of 0.
            manager.setRewardCallback((fullReward, amount) -> results.add(fullReward + " " + amount));

            // the ad closes before the server's reply to its reward report, which carries no amount
            manager.showRewardAd(activity, "unit-r");
            // The server replies on its own thread, so the loop alternates looper idling with
            // yields until a result arrives or ten seconds of wall time pass.
            long end = System.currentTimeMillis() + 10_000;
            while (results.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.yield();
            }
            // Exactly one report is expected, a full reward with amount 0, coming from the manager
            // itself rather than from the server's reply.
            assertEquals(List.of("true 0"), results);

            // with no callback set, the next ad closes without a crash
            manager.setRewardCallback(null);
            manager.showRewardAd(activity, "unit-r");
            // A minute of looper time lets this ad run through its close while the callback is
            // null. The test passes as long as nothing throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aRewardAdStartedFromASecondScreenShowsItsLoadingDialogThere() {
        // Two separate screens. The dialog is shown on the first and dismissed before it is shown
        // again from the second.
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TTADManager manager = TTADManager.getInstance();
        manager.showLoadingDialog(first);
        manager.dismissDialog();
        manager.showLoadingDialog(second);
        // The dialog's context is a wrapper, so its base context is unwrapped to check that it is
        // the second activity and not the first.
        assertSame(second, ((ContextWrapper) manager.loadingDialog.getContext()).getBaseContext());
        // Dismissed so that the singleton leaves no showing dialog behind for later tests.
        manager.dismissDialog();
    }
}
