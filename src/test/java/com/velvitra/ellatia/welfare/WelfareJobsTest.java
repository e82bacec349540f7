/*
 * Drives the welfare features through the app's own view models, API classes and countdown
 * handler, against an ApiServer started fresh before each test and stopped after it. Replies and
 * LiveData values are awaited through the statically imported AppTesting helpers, and records
 * reads the server's point history to confirm what a job paid. Per-day limits are tested by moving
 * the server's clock one day ahead, while the countdown test advances Robolectric's main looper
 * instead. The popup test uses a local PriorityPopup that only tracks whether it shows and calls
 * back the queue when dismissed.
 */
package com.velvitra.ellatia.welfare;

import static com.velvitra.ellatia.testing.AppTesting.*;
import com.velvitra.ellatia.testing.AppTesting.Reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velvitra.ellatia.ui.sign.PopupQueue;
import com.velvitra.ellatia.ui.sign.PriorityPopup;
import com.velvitra.ellatia.ui.sign.SignInViewModel;
import com.velvitra.ellatia.ui.withdrawal.viewmodel.WithdrawalVM;
import com.velvitra.ellatia.http.api.AccountEithdrawalApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.event.WelfaresTaskEvent;
import com.velvitra.ellatia.http.api.MpointRecordApi;
import com.velvitra.ellatia.http.api.SignTaskProgressApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.ui.fragment.mode.WelfareModel;
import com.velvitra.ellatia.utils.TaskCountDownTimerHandler;
import com.velvitra.ellatia.utils.WelfareConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.Duration;
import java.util.List;

import server.ApiServer;

/**
 * The welfare jobs through the app's own repositories, against the API server as a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer("welfare-test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void nextDay() {
        // Sets an offset from the system clock rather than adding to the current one, so calling
        // this twice still leaves the server exactly one day ahead.
        server.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1)));
    }

    @Test
    public void aSecondCheckInTheSameDayIsRefused() {
        Reply<String> first = new Reply<>();
        model(new WelfareModel()).signIn(first);
        assertEquals("签到成功，获得10M点", first.await().data);
        Reply<String> second = new Reply<>();
        model(new WelfareModel()).signIn(second);
        assertEquals("今日已签到", second.await().message);
        // Only the accepted check-in writes an earned-points record; the refused one adds none.
        assertEquals(1, records(false).size());
    }

    /**
     * Reads the server's point records through the app's own EasyHttp stack and blocks until the
     * reply arrives; consume false asks for earned records, as the other tests' raw request shows.
     */
    private List<MpointRecordApi.Bean.DataListBean> records(boolean consume) {
        Reply<MpointRecordApi.Bean> page = new Reply<>();
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new MpointRecordApi(20, 0, consume))
                .request(new HttpResultProxy<HttpData<MpointRecordApi.Bean>, MpointRecordApi.Bean>(page) {});
        return page.await().data.getDataList();
    }

    @Test
    public void watchTaskStartedFromTheWelfarePageFinishesAfterItsCountdown() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WelfareConfig.currentTask = new WelfaresTaskEvent("DAY", 16);
        WelfareConfig.taskInProgress = true;
        // A 30-second countdown: after 29 s of looper time the task is still running, and the last
        // second ends it.
        new TaskCountDownTimerHandler().startCountdown(30_000L, WelfareConfig.currentTask, page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(WelfareConfig.taskInProgress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(WelfareConfig.taskInProgress);
        // The reward is sent to the server once the countdown ends and arrives asynchronously, so
        // this polls for up to 10 seconds before expecting the watch task's 5 points.
        long end = System.currentTimeMillis() + 10_000;
        while (records(false).isEmpty() && System.currentTimeMillis() < end) Thread.yield();
        assertEquals(5, records(false).get(0).getPointNum());
    }

    @Test
    public void memberSignInCountsOneDayPerDay() {
        SignInViewModel sign = attached(new SignInViewModel(RuntimeEnvironment.getApplication()));
        List<SignTaskProgressApi.Bean> results = values(sign.resultLiveData);
        sign.requestSignTask("1", 1);
        awaitCount(results, 1);
        assertEquals(1L, (long) results.get(0).getSignResult().getNumber1());
        // A second sign-in on the same day reports nothing new and leaves the day count at 1.
        sign.requestSignTask("1", 1);
        awaitCount(results, 2);
        assertFalse(results.get(1).getReport());
        assertEquals(1L, (long) results.get(1).getSignResult().getNumber1());

        // Only once the server's date moves on does the count rise, from 1 to 2.
        nextDay();
        sign.requestSignTask("1", 1);
        awaitCount(results, 3);
        assertEquals(2L, (long) results.get(2).getSignResult().getNumber1());
    }

    @Test
    public void bindingAlipayBeforeTheAccountHasLoadedShowsItBound() {
        WithdrawalVM vm = attached(new WithdrawalVM(RuntimeEnvironment.getApplication()));
        List<AccountEithdrawalApi.Bean> accounts = values(vm.accountEvent);
        // Binds before any account data has been loaded; the first accountEvent value must already
        // show Alipay as bound.
        vm.bindAccount("alipay", "auth-code");
        awaitCount(accounts, 1);
        assertEquals(1, accounts.get(0).getAlipay().binded);
    }

    @Test
    public void aHigherPopupTakesTheScreenAloneAndThePreemptedOneShowsAfterIt() {
        PopupQueue queue = new PopupQueue();
        // sign and reward share priority 100, and teen at 0 preempts both, so a lower number ranks
        // higher in this queue; which of the two equals shows first is left open.
        Popup sign = new Popup(100), reward = new Popup(100), teen = new Popup(0);
        queue.enqueue(sign);
        queue.enqueue(reward);
        queue.enqueue(teen);
        assertTrue(teen.showing && !sign.showing && !reward.showing);
        teen.dismiss();
        assertTrue(sign.showing || reward.showing);
        (sign.showing ? sign : reward).dismiss();
        assertTrue(sign.showing || reward.showing);
    }

    /** A popup of the queue that only records whether it shows. */
    private static final class Popup implements PriorityPopup {
        final int priority;
        boolean showing;
        /**
         * Set by the queue; dismiss runs it so the queue can show its next popup.
         */
        Runnable onDismiss;

        Popup(int priority) {
            this.priority = priority;
        }

        @Override
        public void setDismissListener(Runnable listener) {
            onDismiss = listener;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public void dismiss() {
            showing = false;
            if (onDismiss != null) onDismiss.run();
        }

        @Override
        public void show() {
            showing = true;
        }

        @Override
        public boolean isShowing() {
            return showing;
        }
    }
}
