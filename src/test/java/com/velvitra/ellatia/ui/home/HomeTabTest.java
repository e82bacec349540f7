package com.velvitra.ellatia.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.api.BathUnBingWatchApi;
import com.velvitra.ellatia.http.api.BingWatchListApi;
import com.velvitra.ellatia.http.api.DramaWatchListApi;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.ui.fragment.mode.RecommendMode;
import com.velvitra.ellatia.ui.home.viewmodel.BingeWatchingModel;
import com.velvitra.ellatia.ui.home.viewmodel.DramasWatchListMode;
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
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import server.ApiServer;

/**
 * The home tab's jobs through the repositories its view models call, against the API server:
 * the recommend feed, chasing a drama from it onto the chase list and off again, and the drama
 * lists with their refresh and ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(ApiServer.load(Paths.get("stubs/server/data.json")));
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        MmkvUtils.init(app);
        MmkvUtils.putBoolean("open_environment", true);
        MmkvUtils.putString("environment", server.address());
        EasyConfig.with(new OkHttpClient()).setServer(new ReleaseServer())
                .setHandler(new RequestHandler(app)).addHeader("os", "1").into();
        // A visitor's token, which WelComeVM puts on every later request.
        HttpURLConnection c = (HttpURLConnection) new URL(server.address() + "/auth/visitor_login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"deviceCode\":\"home-test\"}".getBytes(StandardCharsets.UTF_8));
        }
        String token = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        EasyConfig.getInstance().addHeader("Authorization", "Bearer " + token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedGivesDramasWithAPlayableFirstEpisode() {
        PageuerySkitsApi.Bean page = call(with(new RecommendMode())::loadSkits, 1, null);
        assertFalse(page.getRecords().isEmpty());
        PageuerySkitsApi.Bean.RecordsBean first = page.getRecords().get(0);
        PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episode = first.getFreeEpisodeList().get(0);
        assertEquals(first.getId(), episode.getVideoId());
        assertEquals(Integer.valueOf(1), episode.getVideoKind());
        assertNotNull(episode.getVid());
        assertNotNull(episode.getPlayAuthToken());
        assertEquals(0, first.getItemType());
    }

    @Test
    public void chasingFromTheFeedFillsTheChaseListAndRemovingEmptiesIt() {
        RecommendMode feed = with(new RecommendMode());
        BingeWatchingModel chase = with(new BingeWatchingModel());
        assertTrue(chaseIds(chase).isEmpty());

        PageuerySkitsApi.Bean page = call(feed::loadSkits, 1, null);
        List<PageuerySkitsApi.Bean.RecordsBean> records = page.getRecords();
        for (int i = 0; i < 3; i++) {
            String id = records.get(i).getFreeEpisodeList().get(0).getVideoId();
            AtomicReference<Object> done = new AtomicReference<>();
            feed.bindWatch(id, data -> done.set(true));
            await(done);
        }
        String one = records.get(0).getId();
        assertEquals(3, chaseIds(chase).size());
        assertTrue(chaseIds(chase).contains(one));

        AtomicReference<Object> removed = new AtomicReference<>();
        feed.unbindWatch(one, data -> removed.set(true));
        await(removed);
        assertEquals(Arrays.asList(records.get(2).getId(), records.get(1).getId()), chaseIds(chase));

        BathUnBingWatchApi api = new BathUnBingWatchApi();
        api.setClean(false);
        api.setVideoIds(new ArrayList<>(Arrays.asList(Long.valueOf(records.get(1).getId()), Long.valueOf(records.get(2).getId()))));
        AtomicReference<Object> batch = new AtomicReference<>();
        chase.batchUnbind(api, new Callback<BathUnBingWatchApi.Bean>() {
            @Override
            public void onSuccess(BathUnBingWatchApi.Bean data) {
                batch.set(true);
            }
        });
        await(batch);
        assertTrue(chaseIds(chase).isEmpty());
    }

    @Test
    public void dramaListRefreshesToAnotherSetAndOpensItsRanking() {
        DramasWatchListMode mode = with(new DramasWatchListMode());
        AtomicReference<DramaWatchListApi.Bean> lists = new AtomicReference<>();
        mode.requestWatchList(0, lists::set);
        DramaWatchListApi.DramaListModuleBean row = null;
        DramaWatchListApi.DramaListModuleBean grid = null;
        for (DramaWatchListApi.DramaListBean list : await(lists).dramaList) {
            if (list.module.getItemType() == 7) row = list.module;
            if (list.module.getItemType() == 6) grid = list.module;
        }
        // The grid's 换一换 asks for the next set, which the list then keeps showing.
        List<String> shown = ids(grid.videoList);
        AtomicReference<ArrayList<DramaWatchListApi.DramaVideoItemBean>> next = new AtomicReference<>();
        mode.requestWatchChange(grid.channelId, grid.theaterId, grid.columnId, 0, next::set);
        List<String> nextIds = ids(await(next));
        assertNotEquals(shown, nextIds);
        lists.set(null);
        mode.requestWatchList(0, lists::set);
        assertEquals(nextIds, ids(await(lists).dramaList.get(1).module.videoList));

        // The row's 更多 opens its ranking, which holds every drama of the list.
        AtomicReference<ArrayList<DramaWatchListApi.DramaVideoItemBean>> rank = new AtomicReference<>();
        mode.requestWatchRank(row.channelId, row.theaterId, row.columnId, rank::set);
        assertTrue(ids(await(rank)).containsAll(ids(row.videoList)));
        assertTrue(ids(rank.get()).size() > row.videoList.size());
    }

    private interface Load<T> {
        void load(int pageNo, String passback, Callback<T> callback);
    }

    private static <T> T call(Load<T> load, int pageNo, String passback) {
        AtomicReference<T> result = new AtomicReference<>();
        load.load(pageNo, passback, result::set);
        return await(result);
    }

    private static List<String> chaseIds(BingeWatchingModel chase) {
        AtomicReference<BingWatchListApi.Bean> page = new AtomicReference<>();
        chase.fetchBingeWatchList(1, 18, new Callback<BingWatchListApi.Bean>() {
            @Override
            public void onSuccess(BingWatchListApi.Bean data) {
                page.set(data);
            }
        });
        List<String> ids = new ArrayList<>();
        for (BingWatchListApi.Bean.RecordsBean r : await(page).getRecords()) ids.add(r.getId());
        assertEquals(ids.size(), page.get().getTotal());
        return ids;
    }

    private static List<String> ids(List<DramaWatchListApi.DramaVideoItemBean> videos) {
        List<String> ids = new ArrayList<>();
        for (DramaWatchListApi.DramaVideoItemBean v : videos) ids.add(v.id);
        return ids;
    }

    private static <R extends BaseRepository> R with(R repository) {
        repository.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        return repository;
    }

    private static <T> T await(AtomicReference<T> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no reply within 10 s", result.get());
        return result.get();
    }
}
