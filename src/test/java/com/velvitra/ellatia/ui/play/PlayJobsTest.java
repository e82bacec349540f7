package com.velvitra.ellatia.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.drama.DramaDetailsModel;
import com.velvitra.ellatia.ui.drama.DramaDetailsViewModel;
import com.velvitra.ellatia.ui.fragment.mode.WelfareModel;
import com.velvitra.ellatia.ui.play.model.PlayModel;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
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

    /** What a request's Callback was told: the data, or the failure's code and message. */
    private static final class Reply<T> implements Callback<T> {
        T data;
        int code;
        String message;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            code = 200;
            done = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.message = msg;
            done = true;
        }

        Reply<T> await() {
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            assertTrue("no reply within 10 s", done);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        MmkvUtils.init(app);
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", server.address());
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/auth/visitor_login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write("{\"deviceCode\":\"play-test\",\"os\":\"Android\"}".getBytes(StandardCharsets.UTF_8));
        }
        String token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        EasyConfig.with(new OkHttpClient()).setServer(new ReleaseServer())
                .setHandler(new RequestHandler(app)).addHeader("Authorization", "Bearer " + token).into();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <M extends BaseRepository> M model(M model) {
        model.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        return model;
    }

    private static <V extends BaseViewModel<?>> V attached(V vm) {
        // as the screen hosting it does (BaseVMActivity)
        vm.getUiChangeLiveData().obtainLoadingEvent();
        vm.getUiChangeLiveData().obtainDismissEvent();
        vm.attachLifecycleOwner(ApplicationLifecycle.getInstance());
        return vm;
    }

    private static <T> List<T> values(LiveData<T> data) {
        List<T> seen = new ArrayList<>();
        data.observeForever(seen::add);
        return seen;
    }

    private static void awaitCount(List<?> seen, int count) {
        long end = System.currentTimeMillis() + 10_000;
        while (seen.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(count, seen.size());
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
        Reply<String> sync = new Reply<>();
        model(new PlayModel()).loadSimulcastHistory(100102, 1001, 0, 30, "剧场", 30, false, 4, sync);
        assertEquals(200, sync.await().code);
        Reply<DetailsApi.Bean> detail = new Reply<>();
        model(new DramaDetailsModel()).getDetails("1001", detail);
        assertEquals("100102", String.valueOf(detail.await().data.getWatchedEpisodeId()));
    }

    @Test
    public void rewardAdUnlocksTheLockedEpisode() {
        assertTrue(locked(4));
        Reply<List> unlock = new Reply<>();
        model(new PlayModel()).loadAdViewingUnlock(4, "1001", null, "", "reward", unlock);
        assertEquals(200, unlock.await().code);
        assertFalse(locked(4));
    }

    @Test
    public void pointsUnlockNeedsEnoughPoints() {
        Reply<String> poor = new Reply<>();
        model(new PlayModel()).mpointUnlock("1001", "100104", 4, poor);
        assertEquals(260011, poor.await().code);
        assertTrue(locked(4));

        Reply<String> sign = new Reply<>();
        model(new WelfareModel()).signIn(sign);
        sign.await();
        Reply<String> paid = new Reply<>();
        model(new PlayModel()).mpointUnlock("1001", "100104", 4, paid);
        assertEquals(200, paid.await().code);
        assertFalse(locked(4));
    }
}
