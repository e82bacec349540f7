/*
 * Exercises player jobs against a local API server that each test starts and then stops. It checks
 * three things: an unpaid order's payment query leaves episode 4 locked, two player instances keep
 * their own sources, and closing the dialog manager shows no queued dialog. The helpers fill the
 * player's view model from blocking server replies and read lock state back from the server's
 * episode list.
 */
package com.velvitra.ellatia.ui.play;

import static com.velvitra.ellatia.testing.AppTesting.*;
import com.velvitra.ellatia.testing.AppTesting.Reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.ui.drama.DramaDetailsModel;
import com.velvitra.ellatia.ui.play.helper.DialogManager;
import com.velvitra.ellatia.ui.play.helper.DialogStrategy;
import com.velvitra.ellatia.ui.play.model.PlayModel;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;

import app.player2.TtVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import server.ApiServer;

/**
 * The unlock rule that the screens (PlayScreensTest) don't reach: an order's payment query, through
 * the player's model against the API server as a visitor. Drama 1001 of the server's data charges
 * from episode 4 on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer("play-test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fetches drama 1001's episode list and returns the lock flag of the record with this number.
     * A missing episode throws, so the test fails rather than reading it as unlocked.
     */
    private static boolean locked(int episodeNo) {
        Reply<WatchEpisodeBean> list = new Reply<>();
        model(new DramaDetailsModel()).getWatchEpisodes("1001", list);
        for (WatchEpisodeBean.RecordsBean r : list.await().data.getRecords()) {
            if (r.getEpisodeNo() == episodeNo) return r.isLockFlag();
        }
        throw new AssertionError("no episode " + episodeNo);
    }




    /**
     * Fills the PlayVM fields that the payment path reads: details, episode records, current
     * record, user info and activity. Each comes from a server reply that is awaited before the
     * next step.
     */
    private PlayVM playerOn(int episodeNo) {
        PlayVM vm = attached(new PlayVM(RuntimeEnvironment.getApplication()));
        Reply<DetailsApi.Bean> detail = new Reply<>();
        model(new DramaDetailsModel()).getDetails("1001", detail);
        vm.detailsBean = detail.await().data;
        vm.detailList.add(vm.detailsBean);
        Reply<WatchEpisodeBean> list = new Reply<>();
        model(new DramaDetailsModel()).getWatchEpisodes("1001", list);
        vm.recordList = list.await().data.getRecords();
        // The record is picked by position, so this relies on the list running in order from
        // episode 1. For example, episode 4 is index 3.
        vm.currentRecord = vm.recordList.get(episodeNo - 1);
        Reply<UserinformationApi.Bean> user = new Reply<>();
        model(new PlayModel()).loadUserInfo(user);
        vm.userInfo = user.await().data;
        // The activity is built through setup(), so it is created, started and resumed before the
        // view model gets it.
        vm.activityLiveData.setValue(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        return vm;
    }


    @Test
    public void unpaidOrderLeavesTheEpisodeLocked() {
        PlayVM vm = playerOn(4);
        Reply<SubmitanorderApi.DataBean> order = new Reply<>();
        // Places an order for episode 4 of drama 1001 with the app's own request class and
        // sign-in. Nothing pays it, so the server keeps it unpaid.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new SubmitanorderApi(1, "6", "R1", 11, "1001", 4, null, 0, "1001"))
                .request(new HttpResultProxy<HttpData<SubmitanorderApi.DataBean>, SubmitanorderApi.DataBean>(order) {});
        String orderId = order.await().data.getOrderId();
        // The list is taken before the query, so any result the query posts is collected into it.
        List<PaymentResultsApi.Bean> results = values(vm.paymentResultEvent);
        vm.queryPayment(orderId, 0);
        // Polls for up to 20 s of wall time. Each round advances the main looper by 200 ms so
        // posted and delayed callbacks run, then yields to the network threads.
        long end = System.currentTimeMillis() + 20_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.yield();
        }
        // Exactly one result, and it is null: the query reported no paid order. The server still
        // holds the episode locked.
        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertTrue(locked(4));
    }

    /** Two players (a list that preloads) each set a source before either prepares: each plays its own. */
    @Test
    public void eachPlayerPreparesItsOwnSource() {
        TtVideoPlayer first = new TtVideoPlayer(RuntimeEnvironment.getApplication());
        TtVideoPlayer second = new TtVideoPlayer(RuntimeEnvironment.getApplication());
        first.initPlayer();
        second.initPlayer();
        // Both sources are set before either player prepares. This way a shared or overwritten
        // source would show up as the second token's length.
        first.setDataSource("v1", playToken("v1", 30));
        second.setDataSource("v2", playToken("v2", 90));
        first.prepareAsync();
        shadowOf(Looper.getMainLooper()).idle();
        // The token says 30 s for v1 and 90 s for v2, so 30_000 ms proves the first player
        // prepared its own source.
        assertEquals(30_000L, first.getDuration());
        first.release();
        second.release();
    }

    /** The player closes with one dialog up and another waiting: the waiting one does not show. */
    @Test
    public void closingThePlayerShowsNoWaitingDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogManager manager = new DialogManager(activity, activity);
        // Anonymous subclasses give the two dialogs distinct classes, since triggerShow picks a
        // dialog by class.
        DialogStrategy waiting = new PlainDialog(activity) {};
        DialogStrategy shown = new PlainDialog(activity) {};
        manager.register(waiting);
        manager.register(shown);
        // The second trigger comes while the first dialog is up, so that one waits. dismissAll
        // then closes the shown one, whose dismiss listener must not bring up the waiting one.
        manager.triggerShow(shown.getClass());
        manager.triggerShow(waiting.getClass());
        manager.dismissAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(waiting.isShowing());
    }

    /**
     * The smallest strategy that can show. It always allows showing, is never triggered by list
     * position, and passes the manager's dismiss listener to a plain Dialog.
     */
    private static class PlainDialog extends DialogStrategy {
        PlainDialog(Activity activity) {
            super(activity, null, null, "plain");
        }
        @Override public Object getData() { return null; }
        @Override public boolean canShow() { return true; }
        @Override public boolean checkTrigger(int currentPosition, int totalItems) { return false; }
        @Override public void setData(Object object) { }
        @Override public void show(DialogInterface.OnDismissListener dismissListener) {
            dialog = new Dialog(activity);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }
    }

    /**
     * Base64 of a JSON with the id, a local URL and the length in seconds. The test above expects
     * the player's duration to follow that length, e.g. 30 gives 30_000 ms.
     */
    private static String playToken(String vid, int seconds) {
        String json = "{\"vid\":\"" + vid + "\",\"url\":\"http://127.0.0.1/" + vid + ".mp4\",\"duration\":" + seconds + "}";
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
