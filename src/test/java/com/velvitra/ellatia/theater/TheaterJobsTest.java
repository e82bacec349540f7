package com.velvitra.ellatia.theater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.api.ClipsDetailsApi;
import com.velvitra.ellatia.http.api.FoundEllatiaApi;
import com.velvitra.ellatia.http.bean.LabelBean;
import com.velvitra.ellatia.http.bean.TheaterBean;
import com.velvitra.ellatia.http.model.RequestHandler;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.mvvm.base.BaseRepository;
import com.velvitra.ellatia.ui.fragment.mode.FoundModel;
import com.velvitra.ellatia.ui.fragment.mode.TheaterSubLevelModel;
import com.velvitra.ellatia.ui.fragment.mode.TheatersModel;
import com.velvitra.ellatia.ui.play.model.ClipsPlayModel;
import com.velvitra.ellatia.ui.search.model.RankingModel;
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
import java.util.List;

import okhttp3.OkHttpClient;
import server.ApiServer;

/**
 * The theater, discover and clip-player jobs through the app's own repositories, against the API
 * server as a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class TheaterJobsTest {

    private ApiServer server;

    /** What a request's Callback was told: the data, or the failure's code. */
    private static final class Reply<T> implements Callback<T> {
        T data;
        int code;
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
            done = true;
        }

        T await() {
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.yield();
            }
            assertTrue("no reply within 10 s", done);
            assertEquals(200, code);
            return data;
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
            os.write("{\"deviceCode\":\"theater-test\",\"os\":\"Android\"}".getBytes(StandardCharsets.UTF_8));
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

    @Test
    public void theaterListsChannelsWithTheirDramasAndRankingSwitchesBoards() {
        Reply<LabelBean> info = new Reply<>();
        model(new TheatersModel()).fetchTheaterInfo(info);
        LabelBean label = info.await();
        LabelBean.ChannelList first = label.channelList.get(0);
        Reply<List<TheaterBean>> columns = new Reply<>();
        model(new TheaterSubLevelModel()).loadTheaters(0, "", "", label.theaterId, first.channelId, columns);
        TheaterBean column = columns.await().get(0);
        assertTrue(column.moduleList.get(0).videoList.get(0).name.length() > 0);

        LabelBean.ChannelList ranking = label.channelList.get(label.channelList.size() - 1);
        RankingModel rankings = model(new RankingModel());
        Reply<List<TheaterBean>> hot = new Reply<>();
        rankings.fetchRanking(0, label.theaterId, ranking.children.get(0).channelId, null, null, hot);
        Reply<List<TheaterBean>> fresh = new Reply<>();
        rankings.fetchRanking(0, label.theaterId, ranking.children.get(1).channelId, null, null, fresh);
        TheaterBean.VideoList hotFirst = hot.await().get(0).moduleList.get(0).videoList.get(0);
        TheaterBean.VideoList freshFirst = fresh.await().get(0).moduleList.get(0).videoList.get(0);
        assertEquals(1, hotFirst.rankNum);
        assertNotEquals(hotFirst.rankChannelId, freshFirst.rankChannelId);
        assertNotEquals(hotFirst.id, freshFirst.id);
    }

    @Test
    public void likingAClipAndFollowingItsActorReadBackInTheFeed() {
        FoundModel found = model(new FoundModel());
        Reply<List<FoundEllatiaApi.Bean>> before = new Reply<>();
        found.loadFoundPlaylets(0, null, before);
        FoundEllatiaApi.Bean clip = before.await().get(0);
        assertEquals(3, clip.getStatus());
        assertEquals(0, clip.getLiked());
        assertEquals(0, clip.getActorInfo().getCared());

        Reply<Object> liked = new Reply<>();
        found.likeClip(clip.getId(), clip.getActorInfo().getId(), 1, liked);
        liked.await();
        Reply<Object> followed = new Reply<>();
        found.followActor(1, clip.getActorInfo().getId(), followed);
        followed.await();

        Reply<List<FoundEllatiaApi.Bean>> after = new Reply<>();
        found.loadFoundPlaylets(0, null, after);
        FoundEllatiaApi.Bean again = after.await().get(0);
        assertEquals(clip.getId(), again.getId());
        assertEquals(1, again.getLiked());
        assertEquals(1, again.getActorInfo().getCared());
        assertEquals(clip.getTotalLikeNum() + 1, (long) again.getTotalLikeNum());
    }

    @Test
    public void clipDetailCarriesAPlayableSourceAndTheLike() {
        ClipsPlayModel clips = model(new ClipsPlayModel());
        Reply<List<ClipsDetailsApi.Bean>> page = new Reply<>();
        clips.loadClipsDetails(0, 10, 0, 0, null, null, page);
        ClipsDetailsApi.Bean clip = page.await().get(0);
        Reply<ClipsDetailsApi.Bean> liked = new Reply<>();
        clips.likeClips(clip.getId(), clip.getActorInfo().getId(), 1, liked);
        liked.await();

        Reply<ClipsDetailsApi.Bean> detail = new Reply<>();
        clips.loadEllatiaDetail(clip.getId(), detail);
        ClipsDetailsApi.Bean bean = detail.await();
        assertEquals(1, bean.getLiked());
        assertEquals(3, bean.getStatus());
        String source = new String(Base64.decode(bean.getVideoPlayToken(), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertEquals(bean.getVideoVid(), JsonParser.parseString(source).getAsJsonObject().get("vid").getAsString());
    }
}
