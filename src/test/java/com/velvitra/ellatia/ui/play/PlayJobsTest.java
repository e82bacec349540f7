package com.velvitra.ellatia.ui.play;

import static com.velvitra.ellatia.testing.AppTesting.*;
import com.velvitra.ellatia.testing.AppTesting.Reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.bean.PaymentBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.api.PaymentResultsApi;
import com.velvitra.ellatia.http.api.SubmitanorderApi;
import com.velvitra.ellatia.http.api.UserinformationApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.drama.DramaDetailsModel;
import com.velvitra.ellatia.ui.drama.DramaDetailsViewModel;
import com.velvitra.ellatia.ui.fragment.mode.WelfareModel;
import com.velvitra.ellatia.ui.play.dialog.PaymentDialog;
import com.velvitra.ellatia.ui.play.model.PlayModel;
import com.velvitra.ellatia.ui.play.viewmodel.PlayVM;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import server.ApiServer;

/**
 * The drama detail, play and unlock jobs through the app's own models, against the API server as
 * a visitor. Drama 1001 of the server's data charges from episode 4 on, 10 points an episode.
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

    private static boolean locked(int episodeNo) {
        Reply<WatchEpisodeBean> list = new Reply<>();
        model(new DramaDetailsModel()).getWatchEpisodes("1001", list);
        for (WatchEpisodeBean.RecordsBean r : list.await().data.getRecords()) {
            if (r.getEpisodeNo() == episodeNo) return r.isLockFlag();
        }
        throw new AssertionError("no episode " + episodeNo);
    }

    @Test
    public void detailScreenLoadsTheDramaAndItsEpisodes() {
        DramaDetailsViewModel vm = attached(new DramaDetailsViewModel(RuntimeEnvironment.getApplication()));
        List<DetailsApi.Bean> details = values(vm.detailLiveData);
        List<List<WatchEpisodeBean.RecordsBean>> episodes = values(vm.episodesLiveData);
        vm.loadDetails("1001");
        vm.loadEpisodes("1001");
        awaitCount(details, 1);
        awaitCount(episodes, 1);
        assertEquals(6, episodes.get(0).size());
        assertEquals(1, episodes.get(0).get(0).getEpisodeNo());
        assertFalse(episodes.get(0).get(0).isLockFlag());
        assertTrue(episodes.get(0).get(3).isLockFlag());
    }

    @Test
    public void playingAnEpisodeSyncsItsHistory() {
        // as PlayActivity reports the playing episode: its id, the drama's id, chase, position,
        // duration, free flag and first paid episode
        PlayVM vm = playerOn(2);
        vm.reportSimulcast(100102, 1001, 0, 30, 60, false, 4);
        long end = System.currentTimeMillis() + 10_000;
        String watched = null;
        while (!"100102".equals(watched) && System.currentTimeMillis() < end) {
            Reply<DetailsApi.Bean> detail = new Reply<>();
            model(new DramaDetailsModel()).getDetails("1001", detail);
            watched = String.valueOf(detail.await().data.getWatchedEpisodeId());
        }
        assertEquals("100102", watched);
    }

    @Test
    public void rewardAdUnlocksTheLockedEpisode() {
        PlayVM vm = playerOn(4);
        assertTrue(vm.recordList.get(3).isLockFlag());
        List<Integer> unlocked = values(vm.episodeLockEvent);
        // what the reward ad's close hands on at an unlock position (PlayActivity): the episodes
        // from the current one that the configured count covers
        ArrayList<WatchEpisodeBean.RecordsBean> records = new ArrayList<>(vm.recordList.subList(3, 4));
        vm.unlockByAd(4, "1001", null, records, false);
        awaitCount(unlocked, 1);
        assertFalse(vm.recordList.get(3).isLockFlag());
        assertFalse(locked(4));
    }

    private PlayVM playerOn(int episodeNo) {
        PlayVM vm = attached(new PlayVM(RuntimeEnvironment.getApplication()));
        Reply<DetailsApi.Bean> detail = new Reply<>();
        model(new DramaDetailsModel()).getDetails("1001", detail);
        vm.detailsBean = detail.await().data;
        vm.detailList.add(vm.detailsBean);
        Reply<WatchEpisodeBean> list = new Reply<>();
        model(new DramaDetailsModel()).getWatchEpisodes("1001", list);
        vm.recordList = list.await().data.getRecords();
        vm.currentRecord = vm.recordList.get(episodeNo - 1);
        Reply<UserinformationApi.Bean> user = new Reply<>();
        model(new PlayModel()).loadUserInfo(user);
        vm.userInfo = user.await().data;
        vm.activityLiveData.setValue(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        return vm;
    }

    @Test
    public void pointsUnlockSpendsPointsOrTurnsToRecharge() {
        PlayVM vm = playerOn(4);
        List<PaymentBean> recharge = values(vm.paymentEvent);
        vm.unlockByMPoint("1001", "100104", 4);
        awaitCount(recharge, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymentDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(locked(4));

        Reply<String> sign = new Reply<>();
        model(new WelfareModel()).signIn(sign);
        assertEquals(200, sign.await().code);
        List<Integer> unlocked = values(vm.episodeLockEvent);
        vm.unlockByMPoint("1001", "100104", 4);
        awaitCount(unlocked, 1);
        assertFalse(vm.recordList.get(3).isLockFlag());
        assertFalse(locked(4));
    }

    @Test
    public void unpaidOrderLeavesTheEpisodeLocked() {
        PlayVM vm = playerOn(4);
        Reply<SubmitanorderApi.DataBean> order = new Reply<>();
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new SubmitanorderApi(1, "6", "R1", 11, "1001", 4, null, 0, "1001"))
                .request(new HttpResultProxy<HttpData<SubmitanorderApi.DataBean>, SubmitanorderApi.DataBean>(order) {});
        String orderId = order.await().data.getOrderId();
        List<PaymentResultsApi.Bean> results = values(vm.paymentResultEvent);
        vm.queryPayment(orderId, 0);
        long end = System.currentTimeMillis() + 20_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.yield();
        }
        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertTrue(locked(4));
    }
}
