package com.velvitra.ellatia.ui.play;

import static com.velvitra.ellatia.testing.AppTesting.model;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.testing.AppTesting.Reply;
import com.velvitra.ellatia.ui.drama.DramaDetailsActivity;
import com.velvitra.ellatia.ui.drama.DramaDetailsModel;
import com.velvitra.ellatia.ui.play.dialog.MemberTemplateDialog;
import com.velvitra.ellatia.ui.play.dialog.PaymentDialog;
import com.google.gson.JsonObject;
import com.velvitra.ellatia.utils.FragmentDialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.velvitra.ellatia.ui.sign.SignInDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import app.ui.unlock.AgainUnlockDialog;
import app.ui.unlock.UnlockDialog;
import dialog.UnlockDetainmentDialog;
import server.ApiServer;

/**
 * The drama detail, player and unlock jobs through the screens, from the launcher against the API
 * server. Drama 1001 of the server's data has six episodes and charges from episode 4 on, 10
 * points an episode.
 */
@Config(instrumentedPackages = AppTesting.NATIVE_LOADERS, qualifiers = "w360dp-h780dp")
public class PlayScreensTest extends ScreenTest {
    /** The server's content, which a test may change before the app asks for it. */
    private JsonObject data;

    @Before
    public void setUp() throws Exception {
        data = ApiServer.load(Paths.get("stubs/server/data.json"));
        server = new ApiServer(data);
        server.start(0);
        AppTesting.startApp(device, server);
    }

    /** Opens the drama's detail screen as the feed's cover does and taps the episode in its list. */
    private void tapEpisode(int no) {
        Bundle bundle = new Bundle();
        bundle.putInt("currentEpisode", 1);
        bundle.putString("detailsVideoId", "1001");
        bundle.putString("videoParam", "");
        device.start(new Intent(device.top(), DramaDetailsActivity.class).putExtras(bundle));
        device.run(3000);
        assertTrue(device.texts().contains("第1集"));
        if (!inView(device.find("第" + no + "集"))) { // as a finger's drag up the list does, without its fling
            ((com.google.android.material.appbar.AppBarLayout) device.find("q")).setExpanded(false, false);
            device.run(500);
            if (!inView(device.find("第" + no + "集"))) device.scroll(device.find("k"), true);
        }
        device.run(500);
        device.tap(device.find("第" + no + "集"));
        device.run(1000);
    }

    private static boolean inView(android.view.View row) {
        if (row == null) return false;
        // the list runs on below the screen under the details page's header until that collapses
        android.graphics.Rect shown = new android.graphics.Rect();
        return row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight();
    }

    private void chooseEpisode(int no) {
        tapEpisode(no);
        device.run(3000);
        assertEquals("PlayActivity", device.top().getClass().getSimpleName());
    }

    /** Lets the given time pass on the player at once (the player stand-in runs on the clock). */
    private void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        device.run(3000);
    }

    private void waitFor(String text) {
        long end = System.currentTimeMillis() + 15_000;
        while (!device.texts().contains(text) && System.currentTimeMillis() < end) device.run(250);
        assertTrue(text + " not shown:\n" + device.texts(), device.texts().contains(text));
    }

    private static <T> T await(java.util.function.Consumer<Reply<T>> call) {
        Reply<T> reply = new Reply<>();
        call.accept(reply);
        return reply.await().data;
    }

    private static boolean locked(int no) {
        WatchEpisodeBean list = await(r -> model(new DramaDetailsModel()).getWatchEpisodes("1001", r));
        return list.getRecords().get(no - 1).isLockFlag();
    }

    /** Waits up to 15 s for the server's history to hold the episode as the one watched. */
    private void awaitWatched(String episodeId) {
        long end = System.currentTimeMillis() + 15_000;
        while (!episodeId.equals(watched()) && System.currentTimeMillis() < end) device.run(250);
        assertEquals(episodeId, watched());
    }

    private static String watched() {
        DetailsApi.Bean detail = await(r -> model(new DramaDetailsModel()).getDetails("1001", r));
        return String.valueOf(detail.getWatchedEpisodeId());
    }

    @Test
    public void chosenEpisodePlaysAndMovesOnToTheNextWithHistorySynced() {
        chooseEpisode(2);
        awaitWatched("100102");
        pass(70);
        // the player moved on to episode 3, whose start the server's history holds
        awaitWatched("100103");
    }

    @Test
    public void swipingUpPlaysTheNextEpisodeAndBackLeavesWithTheHistoryAtIt() {
        chooseEpisode(1);
        awaitWatched("100101");
        device.swipe(null, "up");
        awaitWatched("100102");
        device.back();
        device.run(1500);
        assertFalse(device.top() instanceof PlayActivity);
        device.back(); // the drama's detail screen
        device.run(1500);
        device.tap(device.find("我的"));
        waitFor("看到第2集");
    }

    @Test
    public void whereTheAllUnlockOfferIsOnItsDialogAndBackShowTheDetainmentWhichClosesAndLeaves() {
        data.getAsJsonObject("allUnlock").addProperty("status", 1);
        chooseEpisode(4);
        // the locked episode offers the all-unlock; its close icon leaves it for the detainment
        waitFor("看1个广告解锁2集");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnlockDialog);
        // its all-unlock button plays a reward ad and counts it
        device.tap(device.find("看广告解锁全集"));
        waitFor("看广告解锁全集(1/3)");
        device.tap(device.find("s5"));
        device.run(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnlockDetainmentDialog);
        device.tap(device.find("关闭"));
        device.run(1500);
        // closed, the offers leave the episode locked: its paywall shows and it does not play
        pass(20);
        assertTrue(locked(4));
        assertTrue(device.texts(), device.texts().contains("看广告解锁第4集"));
        assertFalse(((PlayActivity) device.top()).videoView.isPlaying());
        // it plays once unlocked
        device.tap(device.find("看广告解锁第4集"));
        device.run(1000);
        pass(10);
        assertFalse(locked(4));
        assertTrue(((PlayActivity) device.top()).videoView.isPlaying());
        device.back();
        waitFor("关闭");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UnlockDetainmentDialog);
        device.tap(device.find("关闭"));
        device.run(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(device.top() instanceof PlayActivity);
    }

    /** Episode 4's all-unlock card, whose ad fails to load, so that its retry dialog shows. */
    private UnlockDialog retryAfterAFailedAllUnlockAd() {
        data.getAsJsonObject("allUnlock").addProperty("status", 1);
        data.getAsJsonObject("allUnlockOffers").getAsJsonObject("retry").addProperty("on", true);
        chooseEpisode(4);
        waitFor("看1个广告解锁2集");
        UnlockDialog unlock = (UnlockDialog) ShadowDialog.getLatestDialog();
        device.tap(device.find("看广告解锁全集"));
        waitFor("广告加载失败，正在为您重试");
        return unlock;
    }

    @Test
    public void afterAnAllUnlockVideoTheRetryDialogShowsOnTheScreenAndItsCountdownPlaysTheNext() {
        UnlockDialog unlock = retryAfterAFailedAllUnlockAd();
        // the retry dialog's window stands on the screen, where the all-unlock card's height places it
        assertTrue(onScreen(unlock.retryDialog));
        // its countdown plays the next all-unlock video, which counts
        waitFor("看广告解锁全集(2/3)");
    }

    /** True when the dialog's window, placed by its gravity and offsets, lies within the screen. */
    private static boolean onScreen(Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = decor.getResources().getDisplayMetrics();
        Rect screen = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        Rect frame = new Rect();
        Gravity.apply(lp.gravity, decor.getWidth(), decor.getHeight(), screen, lp.x, lp.y, frame);
        return screen.contains(frame);
    }

    @Test
    public void afterTheAllUnlockTheNextEpisodePlaysAndOffersTheAgainUnlockWhoseVideosAddADay() {
        data.getAsJsonObject("allUnlock").addProperty("status", 1);
        data.getAsJsonObject("allUnlockOffers").getAsJsonObject("again").addProperty("on", true);
        chooseEpisode(4);
        waitFor("看广告解锁全集");
        for (int i = 0; i < 3; i++) {
            device.tap(device.find("nh"));
            pass(6);
        }
        String end = allUnlockEnd();
        // all is unlocked: the swipe plays episode 5, which offers the again-unlock
        device.swipe(null, "up");
        awaitWatched("100105");
        waitFor("看视频再得1天");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgainUnlockDialog);
        // its two videos are counted, and the last adds a day to the all-unlock
        device.tap(device.find("nh"));
        waitFor("看视频再得1天(1/2)");
        device.tap(device.find("nh"));
        pass(6);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LocalDateTime.parse(end.replace(' ', 'T')).plusDays(1), LocalDateTime.parse(allUnlockEnd().replace(' ', 'T')));
    }

    @Test
    public void thePlayersSignInBarOpensTheSignInDialog() {
        chooseEpisode(2);
        waitFor("今日可领");
        device.tap(device.find("Z5"));
        device.run(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignInDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void playerShowsPositionAndLengthAndATapBringsBackTheHiddenControlsForTheEpisodeChoice() {
        chooseEpisode(2);
        PlayActivity player = (PlayActivity) device.top();
        android.view.View page = (android.view.View) player.collectView.getParent();
        android.widget.TextView length = page.findViewById(com.velvitra.ellatia.R.id.duration_text);
        android.widget.TextView position = page.findViewById(com.velvitra.ellatia.R.id.current_time_text);
        assertEquals("01:06", length.getText().toString());
        assertTrue(position.getText().toString(), position.getText().toString().startsWith("00:0"));
        // the controls hide 3 s into playing; a tap on the video brings them back
        device.run(3500);
        assertFalse(player.collectView.actionLabel.isShown());
        device.tap(length);
        device.run(1000);
        assertTrue(player.collectView.actionLabel.isShown());
        device.tap(player.collectView.actionLabel);
        device.run(1000);
        assertTrue(FragmentDialogUtils.isDialogShowing(player.getSupportFragmentManager(), "ChooseEpisodeDialog"));
        // its header's 追剧 chases the drama
        device.tap(device.find("追剧"));
        waitFor("已追剧");
        // an episode picked there plays
        device.tap(device.find("3"));
        awaitWatched("100103");
    }

    @Test
    public void lockedEpisodeUnlocksByWatchingTheRewardAd() {
        chooseEpisode(4);
        // the locked episode's page offers its unlocking once the payment terms are in
        waitFor("看广告解锁第4集");
        assertTrue(device.texts().contains("支付"));
        device.tap(device.find("看广告解锁第4集"));
        device.run(1000);
        pass(60);
        assertFalse(locked(4));
        assertFalse(device.texts().contains("看广告解锁第4集"));
    }

    @Test
    public void tooFewPointsOpenTheRechargeDialogAndAnUnpaidPurchaseLeavesTheEpisodeLocked() {
        chooseEpisode(4);
        waitFor("支付");
        device.tap(device.find("支付"));
        waitFor("立即充值");
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        // the user agrees to the terms and pays for the chosen amount; the payment is left unpaid
        device.tap(device.find("c"));
        device.run(1500);
        device.tap(device.find("立即充值"));
        device.run(3000);
        assertTrue(locked(4));
        assertTrue(device.texts().contains("看广告解锁第4集"));
    }

    @Test
    public void moreTopUpsOrdersTheChosenAmountAndItsBackIconCloses() {
        chooseEpisode(4);
        waitFor("支付");
        device.tap(device.find("支付"));
        waitFor("更多充值金额");
        device.tap(device.find("更多充值金额"));
        device.run(2000);
        assertEquals("MoreTopUpsActivity", device.top().getClass().getSimpleName());
        // the pay button asks for the agreement, then orders the default amount, left unpaid
        device.tap(device.find("立即充值"));
        device.run(1000);
        device.tap(device.find("同意并继续"));
        device.run(3000);
        assertEquals(1, server.orderIds().size());
        device.tap(device.find("ibRefresh"));
        device.run(1000);
        assertEquals("PlayActivity", device.top().getClass().getSimpleName());
    }

    @Test
    public void aMemberTemplateOpensTheMemberDialogWhichOrdersAfterTheAgreementAndCloses() {
        // drama 1001 sells membership as drama 1004 does: a member-type recharge template (templateType 7)
        data.getAsJsonObject("memberOffer").getAsJsonArray("videoIds").add("1001");
        chooseEpisode(4);
        waitFor("支付");
        device.tap(device.find("支付"));
        waitFor("立即开通");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MemberTemplateDialog);
        assertTrue(device.texts(), device.texts().contains("30天") && device.texts().contains("19.9") && device.texts().contains("49.9"));
        // without the agreement ticked the dialog asks for it first; agreed, the guest's order is made and left unpaid
        device.tap(device.find("立即开通"));
        device.run(1000);
        device.tap(device.find("同意并继续"));
        device.run(1000);
        device.tap(device.find("游客身份充值"));
        waitFor("支付失败");
        assertEquals(1, server.orderIds().size());
        device.run(3000); // the app's toast, a dialog over the screen, goes first
        device.tap(device.find("Qa"));
        device.run(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void episodesPastTheFirstLockedOneWaitForItsUnlocking() {
        tapEpisode(5);
        assertEquals("DramaDetailsActivity", device.top().getClass().getSimpleName());
        assertTrue(device.texts().contains("请先解锁第4集"));
    }

    @Test
    public void theEpisodeListsPanelSlidesOutASecondAfterAFlingUpTheList() {
        // on a phone an exception that a thread leaves uncaught ends the app
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            Bundle bundle = new Bundle();
            bundle.putString("detailsVideoId", "1001");
            device.start(new Intent(device.top(), DramaDetailsActivity.class).putExtras(bundle));
            device.run(3000);
            device.swipe(device.find("k"), "up");
            device.run(3000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }

    @Test
    public void enoughPointsUnlockTheEpisodeAndItPlays() {
        Reply<String> sign = new Reply<>();
        model(new com.velvitra.ellatia.ui.fragment.mode.WelfareModel()).signIn(sign);
        assertEquals(200, sign.await().code);
        int before = points();
        chooseEpisode(4);
        device.run(2000);
        assertFalse(locked(4));
        assertEquals(before - 10, points());
        assertFalse(device.texts().contains("支付"));
    }

    @Test
    public void leavingThePlayerForTheHomeScreenPostsTheContinueNotice() {
        com.velvitra.ellatia.service.notify.VideoContinueNotifyService.instance = null; // left by an earlier test's app
        chooseEpisode(2);
        device.run(3000); // the episode's page is bound (its title may sit under the sign-in banner)
        device.home();
        device.run(500);
        android.app.Notification notice = shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(111);
        android.view.View shown = notice.contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("观看至第2集", ((android.widget.TextView) shown.findViewById(com.velvitra.ellatia.R.id.tv_episode)).getText().toString());
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(PlayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("videoId"));
        shown.findViewById(com.velvitra.ellatia.R.id.iv_close).performClick(); // the notice's close button
        device.run(500);
        assertNull(shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(111));
    }

    /** After a resolution change the controls hide again 3 s into the next episode's playing. */
    @Test
    public void afterAResolutionChangeTheControlsHideAgain() {
        chooseEpisode(2);
        PlayActivity player = (PlayActivity) device.top();
        device.tap(((android.view.View) player.collectView.getParent()).findViewById(com.velvitra.ellatia.R.id.duration_text));
        device.run(1000); // the controls are back
        device.tap(player.titleView.moreButton);
        waitFor("标清");
        device.tap(device.find("标清"));
        device.run(1000);
        device.swipe(null, "up");
        awaitWatched("100103");
        device.run(3500);
        assertFalse(player.collectView.actionLabel.isShown());
    }

    /** A second dialog that reports itself shown, after the again-unlock offer is gone, keeps the player up. */
    @Test
    public void aSecondShownDialogAfterTheAgainUnlockOfferKeepsThePlayer() {
        chooseEpisode(2);
        PlayActivity player = (PlayActivity) device.top();
        player.onDialogShown("IncentiveRewardsDialog");
        player.onDialogShown("IncentiveRewardsDialog");
        device.run(500);
        assertTrue(device.top() == player && !player.isFinishing());
    }

    @Test
    public void leavingTheAppFromAScreenThePlayerOpenedPostsTheContinueNotice() {
        com.velvitra.ellatia.service.notify.VideoContinueNotifyService.instance = null; // left by an earlier test's app
        android.app.NotificationManager notices = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        chooseEpisode(4);
        waitFor("支付");
        device.tap(device.find("支付"));
        waitFor("更多充值金额");
        device.tap(device.find("更多充值金额"));
        device.run(2000);
        assertEquals("MoreTopUpsActivity", device.top().getClass().getSimpleName());
        device.home();
        device.run(500);
        android.app.Notification notice = shadowOf(notices).getNotification(111);
        assertTrue(notice != null);
        android.view.View shown = notice.contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("观看至第4集", ((android.widget.TextView) shown.findViewById(com.velvitra.ellatia.R.id.tv_episode)).getText().toString());
    }

    /** Until when the server holds drama 1001 all unlocked. */
    private static String allUnlockEnd() {
        com.velvitra.ellatia.http.api.AllUnlockStatusApi.Bean status =
                await(r -> model(new com.velvitra.ellatia.ui.play.model.PlayModel()).loadAllUnlockStatus("1001", r));
        return status.getAllUnlockEndTime();
    }

    private static int points() {
        com.velvitra.ellatia.http.api.UserinformationApi.Bean user =
                await(r -> model(new com.velvitra.ellatia.ui.play.model.PlayModel()).loadUserInfo(r));
        return user.getMpointAccount();
    }

    @Test
    public void aDetailWithoutDataLeavesTheScreenUpAndContinueWatchingPlaysTheOpenedDrama() {
        Bundle bundle = new Bundle();
        bundle.putString("detailsVideoId", "1001");
        device.start(new Intent(device.top(), DramaDetailsActivity.class).putExtras(bundle));
        device.run(3000);
        DramaDetailsActivity screen = (DramaDetailsActivity) device.top();
        // a detail without data, as a reply of code 200 with no data posts it
        screen.viewModel.detailLiveData.setValue(null);
        screen.binding.o.requestLayout(); // the next layout pass, which any change on the screen brings
        device.run(500);
        assertTrue(device.top() == screen && !screen.isFinishing());
        device.tap(device.find("x")); // the chase button does nothing without the drama's state
        device.run(500);
        device.tap(device.find("j"));
        device.run(1000);
        assertEquals("PlayActivity", device.top().getClass().getSimpleName());
        assertEquals("1001", device.top().getIntent().getStringExtra("videoId"));
    }

    @Test
    public void newUnlockDataWhileTheRetryDialogShowsClosesThatRetryDialog() {
        UnlockDialog unlock = retryAfterAFailedAllUnlockAd();
        Dialog first = unlock.retryDialog;
        // the unlock data arrives again, still with its retry, while the retry dialog counts down
        unlock.setBean(unlock.bean);
        device.run(500);
        assertTrue(unlock.retryDialog != first && unlock.retryDialog.isShowing());
        assertFalse(first.isShowing());
    }
}
