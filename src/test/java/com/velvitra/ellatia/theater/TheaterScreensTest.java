package com.velvitra.ellatia.theater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.testing.AppTesting;
import com.velvitra.ellatia.testing.ScreenTest;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.drama.DramaDetailsActivity;
import com.velvitra.ellatia.ui.fragment.TheatersFragment;
import com.velvitra.ellatia.ui.fragment.viewmodel.TheatersVM;
import com.velvitra.ellatia.ui.play.ClipsPlayActivity;
import com.velvitra.ellatia.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The theater tab with the ranking screen, the discover clip feed and the clip player, driven
 * through their screens from MainActivity against the API server.
 */
public class TheaterScreensTest extends ScreenTest {
    @Before
    public void setUp() throws Exception {
        server = AppTesting.startApp(device);
    }

    /**
     * The view of the inner id name inside the one of the outer id name, both on the screen in the
     * topmost window (short ids repeat across the pages and views of a screen).
     */
    private View onScreen(String outer, String inner) {
        List<View> windows = device.windows();
        View within = first(windows.get(windows.size() - 1), outer);
        return within == null ? null : first(within, inner);
    }

    private static View first(View root, String idName) {
        Application app = RuntimeEnvironment.getApplication();
        List<View> found = new ArrayList<>();
        collect(root, app.getResources().getIdentifier(idName, "id", app.getPackageName()), found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View v, int id, List<View> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (id == View.NO_ID || v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /**
     * Lets time pass until the topmost window shows the text (at most 20 s), and half a second
     * more for a page switch to settle; returns that window's texts.
     */
    private String awaitTop(String text) {
        long end = System.currentTimeMillis() + 20_000;
        while (!device.topTexts().contains(text) && System.currentTimeMillis() < end) device.run(250);
        device.run(500);
        String top = device.topTexts();
        assertTrue(top, top.contains(text));
        return top;
    }

    private void tap(String what, long ms) {
        device.tap(device.find(what));
        device.run(ms);
    }

    @Test
    public void theaterListsChannelsWithTheirDramasAndTheRankingScreenSwitchesBoards() {
        tap("剧场", 500);
        // the 推荐 channel's first module, in style 1 (with the introduction)
        String theater = awaitTop("一场意外让她回到了十八岁。");
        assertTrue(theater, theater.contains("推荐") && theater.contains("都市") && theater.contains("排行榜"));
        assertTrue(theater, theater.contains("重返十八岁") && !theater.contains("山海少年"));
        tap("都市", 500);
        awaitTop("山海少年");

        // the search page from the tab's search bar; its 新剧榜 card's "view all" opens the ranking
        // screen on that board
        tap("theatersTextView", 500);
        await(() -> device.top() instanceof SearchActivity && onScreen("s9", "r9") != null);
        // the boards lie side by side in a row that is swiped to bring this one in
        onScreen("ee", "Rd").scrollTo(onScreen("Rd", "s9").getLeft(), 0);
        device.run(250);
        device.tap(onScreen("s9", "r9"));
        String fresh = awaitTop("新剧榜第1名");
        assertEquals("RankingPageActivity", device.top().getClass().getSimpleName());
        assertTrue(fresh, fresh.indexOf("古镇奇缘") < fresh.indexOf("山海少年"));
        tap("热搜榜", 500);
        String hot = awaitTop("热搜榜第1名");
        assertTrue(hot, hot.indexOf("重返十八岁") < hot.indexOf("古镇奇缘"));
    }

    @Test
    public void discoverPlaysClipsAndReadsBackTheLikeAndTheFollow() {
        tap("发现", 500);
        awaitTop("@林夏: 重逢的那一刻");
        assertFalse(device.texts(), device.texts().contains("SmartRefreshLayout")); // its pager is inside
        await(() -> playing() != null && playing().isPlaying());
        assertEquals("20", likes());

        device.tap(onScreen("uj", "t"));
        await(() -> "已点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21", likes());
        device.tap(onScreen("uj", "l"));
        await(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));

        // leaving the app (back twice) and launching it again reads the feed again from the server;
        // a launch while it runs would only bring back its open main screen (singleTask)
        Activity first = device.top();
        device.back();
        device.back();
        await(() -> device.top() == null);
        device.launch();
        await(() -> device.top() != first && device.top() instanceof MainActivity && device.find("发现") != null);
        // as after the first start: it selects its first tab 200 ms after it shows, over a tap before
        device.run(1000);
        tap("发现", 500);
        await(() -> onScreen("uj", "t") != null && "21".equals(likes()));
        assertEquals(R.mipmap.c, shadowOf(((ImageView) onScreen("uj", "o")).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.g, shadowOf(((ImageView) onScreen("uj", "l")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aClipsTitleOpensTheDramaItIsFrom() {
        tap("发现", 500);
        awaitTop("@林夏: 重逢的那一刻");
        device.tap(onScreen("xj", "g0"));
        await(() -> device.top() instanceof DramaDetailsActivity);
        awaitTop("一场意外让她回到了十八岁。");
    }

    @Test
    public void theTheaterOffersItsMarketPage() {
        tap("剧场", 500);
        awaitTop("一场意外让她回到了十八岁。");
        TheatersVM theater = null;
        for (Fragment f : ((MainActivity) device.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TheatersFragment) theater = ((TheatersFragment) f).viewModel;
        }
        TheatersVM vm = theater;
        await(() -> vm.dialog != null);
        assertEquals(server.address() + "/h5/market/theater.html", vm.dialog.url);

        // offered once a day: a return to the theater makes no new page
        Object offered = vm.dialog;
        tap("首页", 500);
        tap("剧场", 3000);
        assertEquals(offered, vm.dialog);
    }

    @Test
    public void aClipOpensInTheClipPlayerAndPlays() {
        // as a link to the clip opens it
        ClipsPlayActivity.launchClipsFromSource(0, 10, 4, null, null, "503");
        await(() -> device.top() instanceof ClipsPlayActivity && playing() != null && playing().isPlaying());
        assertEquals("503", ((ClipsPlayActivity) device.top()).viewModel.getCurrentClip().getId());
        long at = playing().getCurrentPosition();
        device.run(1500);
        assertTrue(playing().getCurrentPosition() > at);
    }

    /** The like count of the clip on the screen. */
    private String likes() {
        return ((TextView) onScreen("uj", "t")).getText().toString();
    }

    private void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) device.run(250);
        assertTrue(device.texts(), done.getAsBoolean());
    }

    /** The video view on the screen. */
    private BaseVideoView playing() {
        List<View> windows = device.windows();
        List<View> all = new ArrayList<>();
        collect(windows.get(windows.size() - 1), View.NO_ID, all);
        for (View v : all) if (v instanceof BaseVideoView) return (BaseVideoView) v;
        return null;
    }
}
