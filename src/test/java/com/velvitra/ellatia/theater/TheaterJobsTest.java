package com.velvitra.ellatia.theater;

import com.velvitra.ellatia.testing.AppTesting;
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
import com.velvitra.ellatia.http.server.ReleaseServer;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.ui.fragment.viewmodel.FoundViewModel;
import com.velvitra.ellatia.ui.fragment.viewmodel.TheaterSubLevelVM;
import com.velvitra.ellatia.ui.fragment.viewmodel.TheatersVM;
import com.velvitra.ellatia.ui.play.viewmodel.ClipsPlayVM;
import com.velvitra.ellatia.ui.search.viewmodel.RankingViewModel;
import com.velvitra.ellatia.utils.MmkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.ApiServer;

/**
 * The theater, discover and clip-player jobs through the app's own view models, against the API
 * server as a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class TheaterJobsTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTesting.startServer("theater-test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <V extends BaseViewModel> V vm(V vm) {
        vm.attachLifecycleOwner(ApplicationLifecycle.getInstance());
        return vm;
    }

    /** Lets the main looper run until the condition holds (replies arrive on it). */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no reply within 10 s", done.getAsBoolean());
    }

    @Test
    public void theaterListsChannelsWithTheirDramasAndRankingSwitchesBoards() {
        Application app = RuntimeEnvironment.getApplication();
        TheatersVM theaters = vm(new TheatersVM(app));
        theaters.loadLabels();
        await(() -> theaters.labelEvent.getValue() != null);
        LabelBean label = theaters.labelEvent.getValue();
        LabelBean.ChannelList first = label.channelList.get(0);
        TheaterSubLevelVM channel = vm(new TheaterSubLevelVM(app));
        channel.setTabInfo(label.theaterId, first.channelId, first.channelType);
        channel.loadData(true, true);
        await(() -> Boolean.TRUE.equals(channel.hasData.getValue()));
        assertTrue(channel.theaters.get(0).moduleList.get(0).videoList.get(0).name.length() > 0);

        RankingViewModel ranking = vm(new RankingViewModel(app));
        ranking.requestLabels();
        await(() -> ranking.labelLoaded.getValue() != null);
        assertEquals(3, ranking.labelList.size());
        ranking.loadTheaters(true, ranking.theaterId, ranking.labelList.get(0).channelId, null, null);
        await(() -> ranking.theatersLoaded.getValue() != null);
        TheaterBean.VideoList hot = ranking.theaters.get(0);
        ranking.theatersLoaded.setValue(null);
        ranking.loadTheaters(true, ranking.theaterId, ranking.labelList.get(1).channelId, null, null);
        await(() -> ranking.theatersLoaded.getValue() != null);
        TheaterBean.VideoList fresh = ranking.theaters.get(0);
        assertEquals(1, hot.rankNum);
        assertEquals(ranking.labelList.get(1).channelId, fresh.rankChannelId);
        assertNotEquals(hot.id, fresh.id);
    }

    @Test
    public void likingAClipAndFollowingItsActorReadBackInTheFeed() {
        FoundViewModel found = vm(new FoundViewModel(RuntimeEnvironment.getApplication()));
        found.loadPlaylets(true);
        await(() -> Boolean.FALSE.equals(found.loadingState.getValue()));
        FoundEllatiaApi.Bean clip = found.playlets.get(0);
        assertEquals(3, clip.getStatus());
        assertEquals(0, clip.getLiked());
        assertEquals(0, clip.getActorInfo().getCared());

        found.bindEllatia(clip);
        found.likeEpisode(clip.getId(), 1);
        await(() -> found.praiseResult.getValue() != null);
        assertTrue(found.praiseResult.getValue().success);
        found.toggleFollow(1);
        await(() -> found.followResult.getValue() != null);
        assertTrue(found.followResult.getValue().success);

        found.loadPlaylets(true);
        await(() -> Boolean.FALSE.equals(found.loadingState.getValue()));
        FoundEllatiaApi.Bean again = found.playlets.get(0);
        assertEquals(clip.getId(), again.getId());
        assertEquals(1, again.getLiked());
        assertEquals(1, again.getActorInfo().getCared());
        assertEquals(clip.getTotalLikeNum() + 1, (long) again.getTotalLikeNum());
    }

    @Test
    public void clipDetailCarriesAPlayableSourceAndTheLike() {
        ClipsPlayVM clips = vm(new ClipsPlayVM(RuntimeEnvironment.getApplication()));
        clips.loadClipDetail("501");
        await(() -> clips.listLoadedLive.getValue() != null);
        ClipsDetailsApi.Bean clip = clips.getCurrentClip();
        clips.likeClip(clip.getId(), clip.getActorInfo().getId(), 1);
        await(() -> clips.likeLive.getValue() != null);
        assertTrue(clips.likeLive.getValue().success);

        clips.listLoadedLive.setValue(null);
        clips.loadClipDetail(clip.getId());
        await(() -> clips.listLoadedLive.getValue() != null);
        ClipsDetailsApi.Bean bean = clips.getCurrentClip();
        assertEquals(1, bean.getLiked());
        assertEquals(3, bean.getStatus());
        String source = new String(Base64.decode(bean.getVideoPlayToken(), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertEquals(bean.getVideoVid(), JsonParser.parseString(source).getAsJsonObject().get("vid").getAsString());
    }
}
